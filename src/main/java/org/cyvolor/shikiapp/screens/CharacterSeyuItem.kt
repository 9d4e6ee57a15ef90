/*
 * Bundles a character's seyu list with a navigator so that a lazy list can show them as one item.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.cyvolor.shikiapp.models.data.Person

/**
 * [LazyItemScope] element containing seyu row of character
 * */
internal class CharacterSeyuItem(
    private val seyu: List<Person>,
    private val navigator: DestinationsNavigator
) {
    /**
     * As a LazyItemScope extension, this is callable only within a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        Seyu(seyu, navigator)
    }
}
