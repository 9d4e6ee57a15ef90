/*
 * Shows one news topic inside a Scaffold whose back button navigates up. The topic is fetched
 * through a LoadViewModel. Once it arrives, a column shows the image from the first image link in
 * the topic's HTML footer, then the title, the creation time with the author's nickname, and the
 * HTML body rendered by Description.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.LoadViewModel
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.getPoster

/**
 * One news topic: poster, title, date and author, and its body as text.
 */
@Composable
fun NewsDetail(id: Long, navigator: DestinationsNavigator) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_news_one)) },
                navigationIcon = { NavigationIcon(navigator::navigateUp) }
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The Box applies the Scaffold padding around Loaded, so the spinner and the error
            // view also sit below the top bar.
            Loaded(viewModel { LoadViewModel { NetworkClient.content.topic(id) } }) { news ->
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    item {
                        // getPoster returns null when the footer has no image link; the image slot
                        // still takes its full width and 200 dp height.
                        NetworkImage(
                            getPoster(news.htmlFooter),
                            Modifier.fillMaxWidth().height(200.dp).clip(MaterialTheme.shapes.large)
                        )
                    }
                    item { Text(news.topicTitle, style = MaterialTheme.typography.titleLarge) }
                    // createdAt must parse as an ISO offset date-time, or convertDate throws while
                    // this item composes.
                    item { Text(convertDate(news.createdAt) + " · " + news.user.nickname) }
                    item { Description(news.htmlBody) }
                }
            }
        }
    }
}
