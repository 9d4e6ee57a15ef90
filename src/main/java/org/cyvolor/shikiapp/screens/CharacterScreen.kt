/*
 * Shows a character and holds the display pieces it shares with other screens. CharacterScreen
 * loads the GraphQL character and the REST details as one pair in a single LoadViewModel, then
 * lays out header, description, anime and seyu items. PersonScreen reuses Poster, Names and Anime
 * from here. Anime and Seyu both build on TitledRow, a titled horizontal list, and Tile, a
 * fixed-width image with a two-line caption. Seyu keeps a local flag that opens a full-width
 * dialog with the whole list.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.CharacterQuery
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.AnimeWork
import org.cyvolor.shikiapp.models.data.Person
import org.cyvolor.shikiapp.models.views.LoadViewModel
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * A character: GraphQL gives its names and description, REST its anime and seyu.
 */
@Composable
fun CharacterScreen(id: String, navigator: DestinationsNavigator) = Loaded(viewModel {
    // The GraphQL query finishes before the REST request starts, and the resulting pair is the
    // single value Loaded receives.
    LoadViewModel {
        // first() throws NoSuchElementException when the query returns no character for this id.
        NetworkClient.apollo.query(CharacterQuery(listOf(id))).execute().dataOrThrow().characters.first() to
            NetworkClient.content.character(id)
    }
}) { (character, details) ->
    LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each helper object's Content is called with the object as receiver, inside its own lazy
        // item.
        item { with(CharacterHeaderItem(character)) { Content() } }
        item { with(CharacterDescriptionItem(character)) { Content() } }
        item { with(CharacterAnimeItem(details.animes, navigator)) { Content() } }
        item { with(CharacterSeyuItem(details.seyu, navigator)) { Content() } }
    }
}

/**
 * Fixed at 127 by 180 dp; the clip and the border use the same medium shape, so the outline
 * follows the rounded corners.
 */
@Composable
fun Poster(url: String?) {
    NetworkImage(
        url,
        Modifier
            .size(127.dp, 180.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.medium)
    )
}

/**
 * The names that are known, the first one as the title.
 */
@Composable
fun Names(list: List<String?>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Nulls and blanks are dropped before indexing, so the first non-empty entry gets the
        // title style; for example [null, "A", "B"] styles "A" as the title. name!! cannot throw
        // because the nulls are already gone.
        list.filterNot { it.isNullOrBlank() }.forEachIndexed { index, name ->
            Text(
                text = name!!,
                style = if (index == 0) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun Description(html: String?) {
    // A null description renders nothing; otherwise fromHtml turns the tags into styled text.
    html?.let { Text(AnnotatedString.fromHtml(it)) }
}

/**
 * A titled row of anime tiles, each labelled with the Russian title or the name when that is null,
 * and opening the anime screen with the id as text.
 */
@Composable
fun Anime(list: List<AnimeWork>, navigator: DestinationsNavigator) {
    TitledRow(stringResource(R.string.text_anime)) {
        items(list) {
            Tile(it.russian ?: it.name, it.image.original) {
                navigator.navigate(AnimeScreenDestination(it.id.toString()))
            }
        }
    }
}

/**
 * The seyu row; its button shows the whole [SeyuList] over the screen.
 */
@Composable
fun Seyu(list: List<Person>, navigator: DestinationsNavigator) {
    // remember keeps the dialog flag across recompositions, but not after Seyu leaves composition.
    val show = remember { mutableStateOf(false) }
    TitledRow(
        title = stringResource(R.string.text_seyu),
        action = { TextButton(onClick = { show.value = true }) { Text(stringResource(R.string.text_show_all_m)) } }
    ) {
        items(list) {
            // russian is a non-null string here, so only an empty one falls back to the name,
            // unlike the null check used for anime.
            Tile(it.russian.ifEmpty { it.name }, it.image.original) {
                navigator.navigate(PersonScreenDestination(it.id))
            }
        }
    }
    // usePlatformDefaultWidth = false lets the dialog span the screen width so the Scaffold can
    // fill it; dismissing clears the flag.
    if (show.value) Dialog(
        onDismissRequest = { show.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // SeyuTopBar receives the same MutableState that opens the dialog; the Scaffold's padding
        // goes to SeyuList.
        Scaffold(topBar = { SeyuTopBar(show).Content() }) { SeyuList(list, navigator).Content(it) }
    }
}

/**
 * weight(1f) gives the title all the width the action leaves, so the action sits at the end; by
 * default the action is empty.
 */
@Composable
private fun TitledRow(title: String, action: @Composable () -> Unit = {}, content: LazyListScope.() -> Unit) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            action()
        }
        // content is passed straight through as the LazyListScope builder, so callers add tiles
        // with items(list).
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

/**
 * Fixed at 96 dp wide, so the caption wraps within the image width and ends in an ellipsis after
 * two lines.
 */
@Composable
private fun Tile(title: String, url: String?, onClick: () -> Unit) {
    Column(Modifier.width(96.dp).clickable(onClick = onClick)) {
        NetworkImage(url, Modifier.size(96.dp, 136.dp).clip(MaterialTheme.shapes.small))
        Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
    }
}
