/*
 * Events that CatalogViewModel queues for the catalogue's navigation drawer.
 */
package org.cyvolor.shikiapp.models.views

enum class DrawerEvent {
    ClearDrawer,
    ClickDrawer
}
