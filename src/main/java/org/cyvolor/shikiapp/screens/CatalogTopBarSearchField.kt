/*
 * Builds the catalog top bar's single-line search input as a composable function object. The field
 * shows state.search and hands each edit to CatalogSearchChange, which is bound to the view model.
 * Its placeholder and trailing icon come from other composable factories, and the icon receives
 * the same state.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel

class CatalogTopBarSearchField(
    private val state: CatalogState,
    private val model: CatalogViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The field is enabled only when state.menu is 0 or 3. Its text always mirrors
        // state.search, so a keystroke appears only after the change handler updates that state.
        // Indicator lines are transparent in every case, and the container uses the surface colour
        // whether or not the field has focus.
        TextField(
            value = state.search,
            onValueChange = CatalogSearchChange(model),
            modifier = Modifier.fillMaxWidth(),
            enabled = state.menu in listOf(0, 3),
            placeholder = CatalogSearchPlaceholder(),
            trailingIcon = CatalogSearchTrailing(state),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
