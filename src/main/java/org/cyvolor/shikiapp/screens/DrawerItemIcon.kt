/*
 * Draws a drawer item's icon from its resource.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.cyvolor.shikiapp.models.views.Items

@Composable
internal fun DrawerItemIcon(item: Items) {
    // The icon has no content description and is decorative, so the label beside it carries the
    // meaning.
    Icon(
        painter = painterResource(item.icon),
        contentDescription =  null
    )
}
