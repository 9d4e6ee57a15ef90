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
    // The retry runs each time the error item is composed; ErrorScreen only receives its Unit result
    list.retry()
    // ErrorScreen gets only Unit here, so no retry action reaches the screen itself.
    ErrorScreen(Unit)
}
