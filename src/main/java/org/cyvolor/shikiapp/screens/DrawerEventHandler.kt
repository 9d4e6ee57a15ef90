/*
 * Carries out drawer events by clearing input focus or toggling the catalog drawer.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.DrawerEvent

/**
 * Suspends because opening and closing the drawer state run as animations.
 */
suspend fun handleDrawerEvent(
    event: DrawerEvent,
    focus: FocusManager,
    state: State<CatalogState>
) {
    when (event) {
        DrawerEvent.ClearDrawer -> focus.clearFocus()
        // The current drawer state is read, so a press on an open drawer closes it.
        DrawerEvent.ClickDrawer ->
            if (state.value.drawerState.isOpen)
                state.value.drawerState.close()
            else
                state.value.drawerState.open()
    }
}
