/*
 * Chooses the catalog section to show from the menu index in the catalog state, and records a
 * shared top padding before any section is drawn.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel

@Composable
internal fun CatalogMenuContent(
    model: CatalogViewModel,
    navigator: DestinationsNavigator,
    state: State<CatalogState>,
    values: PaddingValues
) {
    // Written on every recomposition, so PADDING tracks the scaffold inset; with a 56 dp top inset
    // it becomes 64 dp.
    PADDING = values.calculateTopPadding() + 8.dp
    // These indices match Items ordinals picked in DrawerMenu; any other value draws nothing.
    when (state.value.menu) {
        0 -> AnimeList(model, state.value, navigator)
        1 -> MangaList(navigator, values)
        2 -> RanobeList(navigator, values)
        3 -> CharacterList(state.value, navigator)
    }
}
