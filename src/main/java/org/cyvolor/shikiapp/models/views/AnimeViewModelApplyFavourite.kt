package org.cyvolor.shikiapp.models.views

import kotlinx.coroutines.CancellationException
import org.cyvolor.shikiapp.network.NetworkClient

// Removes the anime from favourites if it already is one, otherwise adds it, then reloads the anime.
internal suspend fun AnimeViewModel.applyFavourite(isFavourite: Boolean) {
    try {
        // A non-numeric animeId throws here, and the catch below swallows it, so no request is
        // sent.
        val primaryKey = animeId.toLong()
        if (isFavourite) {
            NetworkClient.profile.deleteFavourite("Anime", primaryKey)
        } else {
            NetworkClient.profile.addFavourite("Anime", primaryKey)
        }
        // The anime is reloaded only after the request succeeds, so the favourite state comes from
        // the server.
        getAnime()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
