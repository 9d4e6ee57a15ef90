/*
 * Draws row index of a person list as a one-line image, using russian when it is not null and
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

internal class DialogAuthorsItem(
    private val items: List<AnimeQuery.PersonRole>,
    private val navigator: DestinationsNavigator,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = with(items[index]) {
        OneLineImage(
            name = person.russian ?: person.name,
            url = person.poster?.originalUrl,
            modifier = Modifier.clickable(
                onClick = remember(navigator, person) {
                    // remember keyed on navigator and person reuses one AuthorClick across
                    // recompositions and builds a new one only when either key changes.
                    AuthorClick(navigator, person)
                },
            ),
        )
    }
}
