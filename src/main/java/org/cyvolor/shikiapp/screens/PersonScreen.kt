/*
 * Loads one person through a LoadViewModel and shows a header row with the poster beside the
 * names, then a row of anime from their works. The birthday is built from whichever of its day,
 * month and year parts are present. It goes into Names with the other labels, where blank entries
 * are dropped.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.LoadViewModel
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * A person: poster, names, job title, birthday, and the anime of their works.
 */
@Composable
fun PersonScreen(id: Long, navigator: DestinationsNavigator) = Loaded(viewModel {
    LoadViewModel { NetworkClient.content.person(id) }
}) { person ->
    LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Poster(person.image.original)
                // Null parts are skipped; with a null year only day and month remain, joined by
                // one dot, and with all three null the string is empty, so Names leaves it out.
                val birthday = with(person.birthOn) { listOfNotNull(day, month, year).joinToString(".") }
                Names(listOf(person.russian, person.name, person.japanese, person.jobTitle, birthday))
            }
        }
        // works may be null and is treated as empty; works without an anime are skipped.
        item { Anime(person.works.orEmpty().mapNotNull { it.anime }, navigator) }
    }
}
