/*
 * Holds one work entry whose anime, manga and roles parts may each be missing or null.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Works(
    @Json(name = "anime")
    val anime: AnimeWork?,
    @Json(name = "manga")
    val manga: Manga?,
    @Json(name = "roles")
    val roles: Role?
)
