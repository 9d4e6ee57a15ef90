/*
 * Builds the catalogue screen around one CatalogViewModel, whose state the drawer, the top bar
 * search field and actions, and the content area all read. Drawer events from the model are
 * collected in a coroutine for as long as the screen is shown. The anime and character lists each
 * build a paging flow keyed on the search text and query GraphQL through Apollo, while the manga
 * and ranobe lists page REST calls. Every list adds an error item below its rows when loading
 * fails. The anime filter dialog writes order, kind and status straight to the model through chip
 * groups.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.Flow
import org.cyvolor.AnimeListQuery
import org.cyvolor.CharacterListQuery
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.Manga
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.models.views.DrawerEvent
import org.cyvolor.shikiapp.network.LIMIT
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.pager

/**
 * The top inset of the catalogue's lists, set by [CatalogMenuContent].
 */
var PADDING: Dp = 0.dp

/**
 * The catalogue: a drawer of lists, a top bar with the search field, and the picked list.
 */
@Composable
fun CatalogScreen(navigator: DestinationsNavigator) {
    // viewModel scopes the model to the current ViewModelStoreOwner, so search text, drawer state
    // and filters survive recomposition and configuration changes.
    val model = viewModel<CatalogViewModel>()
    // Kept as a State object, not its value, so the drawer event handler reads the current state
    // each time an event arrives rather than the value from the first composition.
    val state = model.state.collectAsState()
    val focus = LocalFocusManager.current
    // Keyed on the model, so collection starts once, keeps running across recompositions and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        // The focus manager captured at the first composition is passed along with every event.
        model.drawerEvents.collect { handleDrawerEvent(it, focus, state) }
    }
    // The drawer's open or closed state lives in the model's state, so the menu button opens it by
    // sending an event, not by changing local state.
    ModalNavigationDrawer(
        drawerState = state.value.drawerState,
        drawerContent = { ModalDrawerSheet { DrawerMenu(state.value, model) } }
    ) {
        // The Scaffold's inner padding is passed as the last argument to CatalogMenuContent.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { CatalogTopBarSearchField(state.value, model)() },
                    navigationIcon = {
                        IconButton(onClick = { model.onDrawerEvent(DrawerEvent.ClickDrawer) }) {
                            Icon(Icons.Default.Menu, contentDescription = stringResource(R.string.text_catalog))
                        }
                    },
                    actions = { CatalogTopBarActions(state.value, model)(this) }
                )
            }
        ) { CatalogMenuContent(model, navigator, state, it) }
    }
}

/**
 * Returns a composable lambda instead of being one, so callers can hand it over as a slot value.
 */
internal fun CatalogSearchPlaceholder(): @Composable () -> Unit = {
    Text(stringResource(R.string.text_search))
}

internal fun CatalogFilterIcon(): @Composable () -> Unit = {
    Icon(painterResource(R.drawable.vector_filter), contentDescription = stringResource(R.string.text_filters))
}

/**
 * Implements (String) -> Unit, so an instance can stand wherever a text callback is expected; each
 * call passes the whole new text to setSearch.
 */
internal class CatalogSearchChange(private val model: CatalogViewModel) : (String) -> Unit {
    override fun invoke(search: String) {
        model.setSearch(search)
    }
}

/**
 * The search icon, shown on the lists that can be searched.
 */
internal fun CatalogSearchTrailing(state: CatalogState): @Composable () -> Unit = {
    if (state.menu in listOf(0, 3)) Icon(Icons.Default.Search, contentDescription = null)
}

/**
 * Pages anime through GraphQL, shows each one as a poster row that opens the anime screen, and
 * overlays the filter dialog when the state asks for it.
 */
@Composable
fun AnimeList(model: CatalogViewModel, state: CatalogState, navigator: DestinationsNavigator) {
    // The pager is rebuilt only when the search text changes; order, kind and status are read from
    // the model inside the lambda each time it runs, not fixed when the pager is made.
    val list = remember(state.search) {
        pager {
            // A blank search such as "  " is sent as null, so the query leaves search out;
            // dataOrThrow throws when the response carries no data.
            NetworkClient.apollo.query(
                AnimeListQuery(it, LIMIT, state.search.ifBlank { null }, model.order, model.kind, model.status)
            ).execute().dataOrThrow().animes
        }
    }.collectAsLazyPagingItems()
    // PADDING is read at composition, so the list starts below whatever inset was last written to
    // that global.
    LazyColumn(contentPadding = PaddingValues(top = PADDING)) {
        // list[index] is null for a placeholder and then renders nothing; indexing also tells the
        // paging library which items are in view.
        items(list.itemCount) { index ->
            list[index]?.let { anime ->
                OneLineImage(anime.russian ?: anime.name, anime.poster?.originalUrl, Modifier.clickable {
                    navigator.navigate(AnimeScreenDestination(anime.id))
                })
            }
        }
        // The error item comes after the rows, so it sits below whatever already loaded.
        if (list.loadState.hasError) item { AnimeListErrorItem(list) }
    }
    if (state.showFiltersAnime) AnimeFilters(model, list)
}

/**
 * Keys are the values stored in model.order and the values are chip labels; mapOf keeps insertion
 * order, which sets the chip order.
 */
private val ORDERS = mapOf(
    "ranked" to "По рейтингу",
    "popularity" to "По популярности",
    "name" to "По алфавиту",
    "aired_on" to "По дате выхода"
)
/**
 * As with ORDERS, each key is the value model.kind takes and each value is the label shown.
 */
private val KINDS = mapOf("tv" to "TV сериал", "movie" to "Фильм", "ova" to "OVA")
/**
 * Keys are the values model.status takes.
 */
private val STATUSES = mapOf("anons" to "Анонс", "ongoing" to "Онгоинг", "released" to "Вышло")

/**
 * Each chip tap writes to the model at once, before the confirm button is pressed; the paging
 * items are handed to the confirm button.
 */
@Composable
private fun AnimeFilters(model: CatalogViewModel, list: LazyPagingItems<AnimeListQuery.Anime>) {
    AlertDialog(
        onDismissRequest = HideDialogReference(model),
        confirmButton = {
            AnimeFiltersDialogFab(model, list) { Icon(Icons.Default.Check, contentDescription = "Применить") }
        },
        title = { Text(stringResource(R.string.text_filters)) },
        text = {
            Column {
                FilterChips(stringResource(R.string.text_sorting), ORDERS, model.order) { model.order = it }
                FilterChips(stringResource(R.string.text_kind), KINDS, model.kind) { model.kind = it }
                FilterChips(stringResource(R.string.text_status), STATUSES, model.status) { model.status = it }
            }
        }
    )
}

/**
 * One filter: a tap on a chip picks its value, a tap on the picked chip leaves the filter out.
 */
@Composable
private fun FilterChips(title: String, values: Map<String, String>, picked: String?, pick: (String?) -> Unit) {
    Text(title)
    // FlowRow wraps the chips onto further lines when they do not fit the width.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Worked case: with picked "tv", tapping the "tv" chip calls pick(null) and tapping
        // "movie" calls pick("movie"); with picked null, any tap picks that chip's key.
        values.forEach { (value, label) ->
            FilterChip(
                selected = picked == value,
                onClick = { pick(value.takeIf { it != picked }) },
                label = { Text(label) }
            )
        }
    }
}

/**
 * remember has no key, so one pager lives as long as this composition; navigator is accepted but
 * not read here.
 */
@Composable
fun MangaList(navigator: DestinationsNavigator, values: PaddingValues) =
    MangaRows(remember { pager { NetworkClient.content.mangas(it, LIMIT) } }, values)

/**
 * Same shape as MangaList, but it pages the ranobe endpoint; both return Manga, so they share
 * MangaRows.
 */
@Composable
fun RanobeList(navigator: DestinationsNavigator, values: PaddingValues) =
    MangaRows(remember { pager { NetworkClient.content.ranobe(it, LIMIT) } }, values)

/**
 * Unlike the anime and character lists, it takes its padding from the caller instead of PADDING,
 * and its rows have no click action.
 */
@Composable
private fun MangaRows(pages: Flow<PagingData<Manga>>, values: PaddingValues) {
    val list = pages.collectAsLazyPagingItems()
    LazyColumn(contentPadding = values) {
        items(list.itemCount) { index ->
            list[index]?.let { OneLineImage(it.russian ?: it.name, it.image.original) }
        }
        // The retry button calls retry on the paging items, which repeats the failed load.
        if (list.loadState.hasError) item { ErrorScreen(list::retry) }
    }
}

/**
 * Pages characters by search text through GraphQL and shows each as a poster-and-name row that
 * opens the character screen.
 */
@Composable
fun CharacterList(state: CatalogState, navigator: DestinationsNavigator) {
    // Keyed on the search text alone, which is the only input of this query besides the page and
    // LIMIT.
    val list = remember(state.search) {
        pager {
            NetworkClient.apollo.query(CharacterListQuery(it, LIMIT, state.search.ifBlank { null }))
                .execute().dataOrThrow().characters
        }
    }.collectAsLazyPagingItems()
    // The top inset comes from PADDING, the other sides are a fixed 8 dp, and rows are 8 dp apart.
    LazyColumn(
        contentPadding = PaddingValues(top = PADDING, start = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(list.itemCount) { index ->
            list[index]?.let { character ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        navigator.navigate(CharacterScreenDestination(character.id))
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    CharacterPosterImage(character.poster)
                    CharacterNameText(character.russian, character.name)
                }
            }
        }
        if (list.loadState.hasError) item { CharacterListErrorItem(list) }
    }
}
