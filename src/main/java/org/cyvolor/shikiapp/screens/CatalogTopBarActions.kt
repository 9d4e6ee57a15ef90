/*
 * Supplies the catalog top bar's action slot as a composable function object that reads the shared
 * CatalogState and sends clicks to CatalogViewModel.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel

class CatalogTopBarActions(
    private val state: CatalogState,
    private val model: CatalogViewModel,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The filter button shows only while state.menu is 0. For any other value the row gets
        // nothing, and rowScope is never used.
        if (state.menu == 0) IconButton(
            onClick = model::showDialog,
            content = CatalogFilterIcon()
        )
    }
}
