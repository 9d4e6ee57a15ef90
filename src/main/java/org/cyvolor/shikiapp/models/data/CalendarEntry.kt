package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

/**
 * An upcoming episode of an anime.
 */
data class CalendarEntry(
    @Json(name = "next_episode") val nextEpisode: Int,
    @Json(name = "next_episode_at") val nextEpisodeAt: String,
    val anime: AnimeWork
)
