/*
 * Shared screen pieces. Loaded picks between a full-size spinner, an error view with a retry
 * button, and the caller's content, based on a LoadViewModel's result. Image helpers all go
 * through NetworkImage, which gets its request model from NetworkClient.image and crops it to the
 * given size. SmallPoster and OneLineImage build list rows on top of it, and NavigationIcon is a
 * back button for top bars.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.cyvolor.shikiapp.models.views.LoadViewModel
import org.cyvolor.shikiapp.network.NetworkClient

@Composable
fun LoadingScreen() {
    // fillMaxSize with center alignment places the spinner in the middle of all the space it is
    // given.
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Tells that a load failed; the button runs [retry].
 */
@Composable
fun ErrorScreen(retry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Не удалось загрузить", color = MaterialTheme.colorScheme.error)
        // Any function can serve as retry: Loaded passes model::load, and paging lists pass their
        // own retry.
        Button(onClick = retry) { Text("Повторить") }
    }
}

/**
 * The spinner item shown below a list while its next page loads.
 */
internal fun AppendLoadingItem(): @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The item is returned as a lambda so it can be passed directly as the content of a
        // LazyColumn item.
        CircularProgressIndicator()
    }
}

/**
 * Shows [model]'s value through [content], a spinner while it loads, or an error view with retry.
 */
@Composable
fun <T> Loaded(model: LoadViewModel<T>, content: @Composable (T) -> Unit) {
    // result is read once into a local, so the null check, the failure check and getOrThrow all
    // see the same value; null means nothing has arrived yet.
    val result = model.result
    when {
        result == null -> LoadingScreen()
        // A failure shows the retry view, which calls load on the same model; because failures
        // stop here, getOrThrow in the else branch does not throw.
        result.isFailure -> ErrorScreen(model::load)
        else -> content(result.getOrThrow())
    }
}

@Composable
fun NavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }
}

/**
 * An image of the site, cropped to [modifier]; a site-relative url gets the server address in front.
 */
@Composable
fun NetworkImage(url: String?, modifier: Modifier) {
    // NetworkClient.image turns url into the request model; Crop fills the modifier's size and
    // cuts off whatever overflows it.
    AsyncImage(
        model = NetworkClient.image(url),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

/**
 * 48 by 68 dp keeps nearly the same aspect as Poster's 127 by 180 (about 0.706 for both).
 */
@Composable
fun SmallPoster(url: String?) = NetworkImage(url, Modifier.size(48.dp, 68.dp).clip(MaterialTheme.shapes.small))

/**
 * A small image and one line of text.
 */
@Composable
fun OneLineImage(name: String, url: String?, modifier: Modifier = Modifier) {
    // The name is cut to one line with an ellipsis, so every row has the same height.
    ListItem(
        headlineContent = { Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        leadingContent = { SmallPoster(url) }
    )
}
