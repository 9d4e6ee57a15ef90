/*
 * Shows a floating action button that closes the catalog filter dialog and then reloads the paged
 * anime list.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.AnimeListQuery
import org.cyvolor.shikiapp.models.views.CatalogViewModel

/**
 * The button's look comes entirely from the caller's content slot.
 */
@Composable
internal fun AnimeFiltersDialogFab(
    model: CatalogViewModel,
    items: LazyPagingItems<AnimeListQuery.Anime>,
    content: @Composable () -> Unit
) {
    // The dialog is hidden first, and only then is the paged list asked to reload from page one.
    FloatingActionButton(
        onClick = {
            model.hideDialog()
            items.refresh()
        },
        content = content
    )
}
