/*
 * Shows one anime from AnimeViewModel and switches between its details and its paged comments
 * according to the model's showComments flag. The details open one dialog at a time, for related
 * titles, authors or characters, keyed by the string resource of the pressed button. A bottom
 * sheet toggles the favourite through applyFavourite. The small composables and click classes
 * below build the dialog rows and the comments view, and the click classes navigate to the anime,
 * person or character screens.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.AnimeViewModel
import org.cyvolor.shikiapp.models.views.applyFavourite
import org.cyvolor.shikiapp.network.LIMIT
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.pager
import org.cyvolor.shikiapp.utils.convertDate

/**
 * An anime: poster, titles and description, its related titles, authors, characters and
 * comments, and a bottom sheet that adds it to the favourites or removes it.
 */
@Composable
fun AnimeScreen(id: String, navigator: DestinationsNavigator) {
    // The initializer runs only when the view model owner has no AnimeViewModel yet, so the loaded
    // data outlives recomposition.
    val model = viewModel { AnimeViewModel(id) }
    // The body receives the loaded pair, destructured into the anime and its favourite flag.
    Loaded(model) { (anime, favoured) ->
        if (model.showComments) {
            // remember keeps one pager across recompositions. Without it, each recomposition would
            // build a new paging flow and reload from page 1.
            val comments = remember {
                // The anime's GraphQL topic id is sent as commentable_id.
                pager { NetworkClient.content.comments(anime.topic?.id, it, LIMIT) }
            }.collectAsLazyPagingItems()
            // CommentsTopBar and CommentsContent return composables that are invoked here, the
            // second with the Scaffold's padding.
            Scaffold(topBar = { CommentsTopBar(model)() }) { CommentsContent(comments, navigator)(it) }
        } else {
            AnimeDetails(model, anime, favoured, navigator)
        }
    }
}

/**
 * Draws the details and owns the dialog and sheet state. That state is remembered only in this
 * composition, so it resets when the screen leaves it.
 */
@Composable
private fun AnimeDetails(
    model: AnimeViewModel,
    anime: AnimeQuery.Anime,
    favoured: Boolean,
    navigator: DestinationsNavigator
) {
    // The scope is tied to this composition and lets a click handler, which cannot suspend, start
    // the favourite call.
    val scope = rememberCoroutineScope()
    // Holds the string resource of the open dialog's title, which also chooses its list. Null
    // means no dialog is open.
    var dialog by remember { mutableStateOf<Int?>(null) }
    var sheet by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_anime)) },
                navigationIcon = { NavigationIcon(navigator::navigateUp) },
                actions = {
                    IconButton(onClick = { sheet = true }) { Icon(Icons.Default.MoreVert, contentDescription = "Ещё") }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Poster(anime.poster?.originalUrl)
                    // Passes the Russian title first, then the original. The Russian title may be
                    // null.
                    Names(listOf(anime.russian, anime.name))
                }
            }
            item {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The three list buttons share one dialog, and each one stores its own title
                    // resource in dialog.
                    listOf(R.string.text_related, R.string.text_authors, R.string.text_characters).forEach {
                        OutlinedButton(onClick = { dialog = it }) { Text(stringResource(it)) }
                    }
                    // The flag lives in the model, so the comments view stays chosen for as long
                    // as the model lives.
                    OutlinedButton(onClick = { model.showComments = true }) {
                        Text(stringResource(R.string.text_comments))
                    }
                }
            }
            item { Description(anime.descriptionHtml) }
        }
    }
    dialog?.let { title ->
        AlertDialog(
            onDismissRequest = { dialog = null },
            confirmButton = {},
            title = { Text(stringResource(title)) },
            text = {
                LazyColumn {
                    // Any title other than related or authors shows characters, so a new list
                    // button needs its own branch here.
                    when (title) {
                        // Each row builder is called with the lazy item scope and the index it
                        // renders.
                        R.string.text_related ->
                            items(anime.related.size) { DialogRelatedItem(anime.related, navigator)(this, it) }
                        R.string.text_authors ->
                            items(anime.personRoles.size) { DialogAuthorsItem(anime.personRoles, navigator)(this, it) }
                        else ->
                            items(anime.characterRoles.size) { DialogCharactersItem(anime.characterRoles, navigator)(this, it) }
                    }
                }
            }
        )
    }
    if (sheet) ModalBottomSheet(onDismissRequest = { sheet = false }) {
        // The label and icon follow the favoured flag from the last load.
        ListItem(
            headlineContent = { Text(stringResource(if (favoured) R.string.text_remove_fav else R.string.text_add_fav)) },
            modifier = Modifier.clickable {
                // The sheet closes first, and the favourite request then runs in the composition's
                // scope.
                sheet = false
                // The current favoured flag tells applyFavourite which way to toggle.
                scope.launch { model.applyFavourite(favoured) }
            },
            leadingContent = { BottomSheetFavoriteIcon(favoured)() }
        )
    }
}

/**
 * Uses the anime's poster when it has one, otherwise the manga's. The URL may still be null.
 */
@Composable
internal fun RelatedItemLeading(anime: AnimeQuery.Entry?, manga: AnimeQuery.Entry?) {
    SmallPoster((anime?.poster ?: manga?.poster)?.originalUrl)
}

@Composable
internal fun RelatedItemHeadline(anime: AnimeQuery.Entry?, manga: AnimeQuery.Entry?) {
    // Prefers the anime entry, then the manga, and within each the Russian title, then the
    // original name. The text is empty only when both entries are null.
    Text(anime?.let { it.russian ?: it.name } ?: manga?.let { it.russian ?: it.name }.orEmpty())
}

@Composable
internal fun RelatedItemSupporting(relation: String?) {
    Text(relation.orEmpty())
}

/**
 * Opens a related anime; a related manga has no screen here.
 */
internal class RelatedClick(
    private val anime: AnimeQuery.Entry?,
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        anime?.let { navigator.navigate(AnimeScreenDestination(it.id)) }
    }
}

/**
 * Opens the person's screen. PersonScreenDestination takes a Long, so the GraphQL id string must
 * be numeric.
 */
internal class AuthorClick(
    private val navigator: DestinationsNavigator,
    private val person: AnimeQuery.Entry,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(PersonScreenDestination(person.id.toLong()))
    }
}

/**
 * Opens the character's screen, passing the GraphQL id string unchanged.
 */
internal class CharacterClick(
    private val navigator: DestinationsNavigator,
    private val character: AnimeQuery.Entry,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(CharacterScreenDestination(character.id))
    }
}

/**
 * The comments view's parts.
 */
internal object CommentsParts {
    val comments: @Composable () -> Unit = { Text(stringResource(R.string.text_comments)) }
    val loadingItem: @Composable LazyItemScope.() -> Unit = { LoadingScreen() }
    /**
     * Shown when comments fail to load. The message is inline text, not a string resource.
     */
    val errorItem: @Composable LazyItemScope.() -> Unit = {
        Text("Комментарии не загрузились", color = MaterialTheme.colorScheme.error)
    }
    /**
     * AppendLoadingItem is called once, when the object initialises, and the row it returns is
     * reused.
     */
    val circularLoadingItem: @Composable LazyItemScope.() -> Unit = AppendLoadingItem()
}

@Composable
fun Comment(comment: org.cyvolor.shikiapp.models.data.Comment, navigator: DestinationsNavigator) {
    // The overline joins the nickname and the converted date. The avatar is clipped to a 40 dp
    // circle and may be null.
    ListItem(
        headlineContent = { Description(comment.htmlBody) },
        overlineContent = { Text(comment.user.nickname + " · " + convertDate(comment.createdAt)) },
        leadingContent = { NetworkImage(comment.user.avatar, Modifier.size(40.dp).clip(CircleShape)) }
    )
}
