/*
 * Pairs a list of characters with a list of anime works, both required.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Roles(
    @Json(name = "characters")
    val characters: List<Character>,
    @Json(name = "animes")
    val animes: List<AnimeWork>
)
