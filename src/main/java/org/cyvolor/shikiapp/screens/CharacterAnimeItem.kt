/*
 * Bundles a character's anime works with a navigator so that a lazy list can show them as one
 * item, which hands both to Anime.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.cyvolor.shikiapp.models.data.AnimeWork

/**
 * [LazyItemScope] element containing anime row of character
 * */
internal class CharacterAnimeItem(
    private val anime: List<AnimeWork>,
    private val navigator: DestinationsNavigator
) {
    /**
     * As a LazyItemScope extension, this can only be called inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        Anime(anime, navigator)
    }
}
