/*
 * Renders one queried character's description as a single lazy list item.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.cyvolor.CharacterQuery

/**
 * [LazyItemScope] element containing character's description
 * */
internal class CharacterDescriptionItem(
    private val character: CharacterQuery.Character
) {
    @Composable
    fun LazyItemScope.Content() {
        // Only the descriptionHtml field of the character is read here.
        Description(character.descriptionHtml)
    }
}
