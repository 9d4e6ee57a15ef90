/*
 * Shows the upcoming calendar entries, loaded once through a LoadViewModel, with Loaded supplying
 * the spinner and the retry view. Each row shows the Russian title, or the name when it is null,
 * plus the next episode with its formatted time and a small poster. A tap converts the numeric
 * anime id to text and navigates to the anime screen.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.LoadViewModel
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.utils.convertDate

/**
 * Upcoming episodes; a tap opens the anime.
 */
@Composable
fun CalendarScreen(navigator: DestinationsNavigator) = Loaded(viewModel {
    // viewModel calls this factory only when no model exists for this screen, so recomposition
    // does not build a new LoadViewModel.
    LoadViewModel { NetworkClient.content.calendar() }
}) { list ->
    LazyColumn {
        // nextEpisodeAt must parse as an ISO offset date-time, or OffsetDateTime.parse inside
        // convertDate throws while the row composes.
        items(list) { entry ->
            ListItem(
                headlineContent = { Text(entry.anime.russian ?: entry.anime.name) },
                modifier = Modifier.clickable { navigator.navigate(AnimeScreenDestination(entry.anime.id.toString())) },
                supportingContent = { Text("Эпизод ${entry.nextEpisode} · ${convertDate(entry.nextEpisodeAt)}") },
                leadingContent = { SmallPoster(entry.anime.image.original) }
            )
        }
    }
}
