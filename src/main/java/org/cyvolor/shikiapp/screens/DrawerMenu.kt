/*
 * Builds the catalog drawer contents: a heading and one navigation entry for each Items value, in
 * declaration order.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.models.views.Items

@Composable
internal fun ColumnScope.DrawerMenu(
    state: CatalogState,
    model: CatalogViewModel
) {
    Text(
        text = stringResource(R.string.text_catalog),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.headlineSmall
    )
    // An entry's ordinal is the menu index. Picking the third entry stores 2, which makes
    // CatalogMenuContent show RanobeList, so reordering Items changes which section each entry
    // opens.
    Items.entries.forEach { item ->
        NavigationDrawerItem(
            label = { DrawerItemLabel(item) },
            selected = state.menu == item.ordinal,
            onClick = { model.pick(item.ordinal) },
            modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
            icon = { DrawerItemIcon(item) }
        )
    }
}
