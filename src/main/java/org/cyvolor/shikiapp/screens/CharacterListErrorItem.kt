package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.CharacterListQuery

/**
 * Shown as a lazy list item when loading the character list fails.
 */
@Composable
internal fun LazyItemScope.CharacterListErrorItem(
    list: LazyPagingItems<CharacterListQuery.Character>
) {
    // The retry runs only when the error view's button is pressed.
    ErrorScreen(list::retry)
}
