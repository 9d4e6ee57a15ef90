/*
 * Shows a paged news feed. NewsScreen collects the view model's paging flow into lazy items and
 * uses the refresh state to choose a full-screen loading view, a full-screen error view or the
 * list. Each loaded post is drawn as a NewsCard, which opens that post's detail destination when
 * tapped. Both error views retry through the same paging items.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme.shapes
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage

import com.ramcosta.composedestinations.generated.destinations.NewsDetailDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.models.views.NewsViewModel
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.getPoster

@Composable
fun NewsScreen(navigator: DestinationsNavigator) {
    // viewModel() ties the model to the current ViewModelStoreOwner, so the paging flow survives
    // recomposition and configuration changes instead of restarting the feed.
    val model = viewModel<NewsViewModel>()
    val posts = model.newsList.collectAsLazyPagingItems()
    // Only the refresh state chooses the branch here. Loading and errors for later pages are shown
    // inside the list, so the feed stays visible while more pages load.
    when (posts.loadState.refresh) {
        is LoadState.Loading -> LoadingScreen()
        is LoadState.Error -> ErrorScreen(posts::retry)

        is LoadState.NotLoading -> LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            items(posts.itemCount) {
                // Reading posts[it] tells the pager which index is being shown, and that is what
                // triggers loading the next page near the end.
                NewsCard(posts[it]!!, navigator)
            }
            if (posts.loadState.append == LoadState.Loading) item(content = AppendLoadingItem())
            // hasError is true if any of refresh, prepend or append is in an error state. In this
            // branch that can only be a later page, so a failed page adds a retry item at the end
            // of the list.
            posts.apply { if (loadState.hasError) item { ErrorScreen(posts::retry) } }
        }
    }
}

@Composable
private fun NewsCard(news: News, navigator: DestinationsNavigator) {
    ElevatedCard(modifier = Modifier
        .fillMaxWidth()
        .clickable { navigator.navigate(NewsDetailDestination(news.id)) }) {
        // The image address comes from the post's htmlFooter via getPoster. If loading fails or
        // the address is null, the home vector drawable is shown instead, cropped to a clipped
        // band 175 dp high.
        AsyncImage(
            model = getPoster(news.htmlFooter),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(175.dp)
                .clip(shapes.large),
            error = painterResource(R.drawable.vector_home),
            fallback = painterResource(R.drawable.vector_home),
            contentScale = ContentScale.Crop,
            filterQuality = FilterQuality.High
        )
        Text(
            text = news.topicTitle,
            modifier = Modifier.padding(8.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The second line joins the converted creation date and the author's nickname with a
        // middle dot, for example "date · nickname".
        Text(text = convertDate(news.createdAt) + " · " + news.user.nickname,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
