/*
 * Loads one anime through LoadViewModel by making a GraphQL call and then a REST call, and holds
 * whether its comments view is shown.
 */
package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * One anime (GraphQL) and whether it is a favourite (REST).
 */
class AnimeViewModel(val animeId: String) : LoadViewModel<Pair<AnimeQuery.Anime, Boolean>>({
    /**
     * The GraphQL call runs first. An error or an empty animes list fails the whole load, and the
     * REST call never runs.
     */
    NetworkClient.apollo.query(AnimeQuery(animeId)).execute().dataOrThrow().animes.first() to
        NetworkClient.content.anime(animeId).favoured
}) {
    var showComments by mutableStateOf(false)

    // Fetches again without clearing result, so the old data stays on screen.
    suspend fun getAnime() = reload()

    fun hideComments() {
        showComments = false
    }
}
