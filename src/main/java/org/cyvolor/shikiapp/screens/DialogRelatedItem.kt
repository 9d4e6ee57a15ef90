/*
 * Draws row index of the related list as a ListItem whose leading, headline and supporting slots
 * come from RelatedItemLeading, RelatedItemHeadline and RelatedItemSupporting. Both anime and
 * manga go to the first two, and relationRussian feeds the supporting line. The index must lie
 * within items, or the lookup throws.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeQuery

internal class DialogRelatedItem(
    private val items: List<AnimeQuery.Related>,
    private val navigator: DestinationsNavigator,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = with(items[index]) {
        ListItem(
            modifier = Modifier.clickable(
                onClick = remember(anime, navigator) {
                    // The handler is remembered with anime and navigator as keys and manga is not
                    // one, so only a change in anime or navigator builds a new RelatedClick.
                    RelatedClick(anime, navigator)
                },
            ),
            leadingContent = {
                RelatedItemLeading(anime, manga)
            },
            headlineContent = {
                RelatedItemHeadline(anime, manga)
            },
            supportingContent = {
                RelatedItemSupporting(relationRussian)
            },
        )
    }
}
