package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The catalogue's state, its drawer events and the anime filters (null leaves a filter out).
 */
class CatalogViewModel : ViewModel() {
    /**
     * All changes go through update, so concurrent copies are not lost.
     */
    private val mutableState = MutableStateFlow(CatalogState())
    val state: StateFlow<CatalogState> = mutableState

    /**
     * UNLIMITED capacity means trySend never fails for lack of room; events wait until they are
     * collected.
     */
    private val events = Channel<DrawerEvent>(Channel.UNLIMITED)
    /**
     * With receiveAsFlow, each event reaches only one collector.
     */
    val drawerEvents = events.receiveAsFlow()

    /**
     * The anime filters are Compose state kept outside CatalogState.
     */
    var order by mutableStateOf<String?>(null)
    var kind by mutableStateOf<String?>(null)
    var status by mutableStateOf<String?>(null)

    fun onDrawerEvent(event: DrawerEvent) {
        events.trySend(event)
    }

    /**
     * Shows list [menu] (an [Items] ordinal), closes the drawer and clears the search focus.
     */
    fun pick(menu: Int) {
        // ClickDrawer is sent before ClearDrawer, and the channel delivers them in that order.
        mutableState.update { it.copy(menu = menu) }
        onDrawerEvent(DrawerEvent.ClickDrawer)
        onDrawerEvent(DrawerEvent.ClearDrawer)
    }

    fun setSearch(search: String) = mutableState.update { it.copy(search = search) }

    fun showDialog() = mutableState.update { it.copy(showFiltersAnime = true) }

    fun hideDialog() = mutableState.update { it.copy(showFiltersAnime = false) }
}
