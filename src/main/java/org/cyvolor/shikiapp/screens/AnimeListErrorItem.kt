package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.AnimeListQuery

/**
 * Shown as a lazy list item when loading the anime list fails.
 */
@Composable
internal fun LazyItemScope.AnimeListErrorItem(
    list: LazyPagingItems<AnimeListQuery.Anime>
) {
    // The retry runs only when the error view's button is pressed.
    ErrorScreen(list::retry)
}
