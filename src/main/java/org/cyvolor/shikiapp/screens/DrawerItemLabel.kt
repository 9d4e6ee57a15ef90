/*
 * Draws a drawer item's title text.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.Items

@Composable
internal fun DrawerItemLabel(item: Items) {
    // The title is used as given, in the label style that drawer entries use.
    Text(
        text = item.title,
        style = MaterialTheme.typography.labelLarge
    )
}
