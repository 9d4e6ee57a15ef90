/*
 * Draws row index of a character list as a one-line image, using russian when it is not null and
 * otherwise name, with a poster URL that may be null. The index must lie within items, or the
 * lookup throws.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeQuery

internal class DialogCharactersItem(
    private val items: List<AnimeQuery.CharacterRole>,
    private val navigator: DestinationsNavigator,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = with(items[index]) {
        OneLineImage(
            name = character.russian ?: character.name,
            url = character.poster?.originalUrl,
            modifier = Modifier.clickable(
                onClick = remember(navigator, character) {
                    // remember keyed on navigator and character reuses one CharacterClick across
                    // recompositions and builds a new one only when either key changes.
                    CharacterClick(navigator, character)
                },
            ),
        )
    }
}
