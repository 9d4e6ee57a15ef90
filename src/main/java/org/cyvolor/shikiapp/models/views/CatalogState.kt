/*
 * Bundles a menu index, search text, an anime-filter flag and a drawer that starts closed, all
 * with defaults.
 */
package org.cyvolor.shikiapp.models.views

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

data class CatalogState(
    val menu: Int = 0,
    val search : String = "",
    val showFiltersAnime: Boolean = false,
    val drawerState: DrawerState = DrawerState(DrawerValue.Closed)
)
