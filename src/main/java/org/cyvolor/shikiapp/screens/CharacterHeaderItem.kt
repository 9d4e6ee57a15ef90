/*
 * Renders a character's header as a lazy list item, with the poster beside its name variants,
 * spaced 8 dp apart and aligned to the top.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import org.cyvolor.CharacterQuery

/**
 * [LazyItemScope] element containing poster and name variants
 * */
internal class CharacterHeaderItem(
    private val character: CharacterQuery.Character
) {
    @Composable
    fun LazyItemScope.Content() {
        Row (
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The safe call yields null when the character has no poster, and that null goes to
            // Poster.
            Poster(character.poster?.originalUrl)
            // The three strings are in order: Russian, Japanese, then synonyms joined by comma and
            // space, so ["A", "B"] gives "A, B" and an empty list gives "".
            Names(
                listOf(
                    character.russian,
                    character.japanese,
                    character.synonyms.joinToString(", ")
                )
            )
        }
    }
}
