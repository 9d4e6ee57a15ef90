/*
 * Shows a paged comment list in a lazy column, choosing its main body from the refresh load state
 * and adding trailing items for appending and errors. Only the vertical inset comes from the given
 * padding, while horizontal spacing is fixed at 8 dp. Rows come from Comment, and retry goes back
 * to the pager through the LazyPagingItems.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Comment

internal class CommentsContent(
    private val comments: LazyPagingItems<Comment>,
    private val navigator: DestinationsNavigator,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = padding.calculateTopPadding(),
            ),
        ) {
            // Exactly one branch runs: a spinner item, an error item or all loaded rows, so rows
            // are not shown while a refresh is loading.
            when (comments.loadState.refresh) {
                LoadState.Loading -> {
                    item(
                        content = CommentsParts.loadingItem,
                    )
                }
                is LoadState.Error -> {
                    item(
                        content = CommentsParts.errorItem,
                    )
                }
                is LoadState.NotLoading -> {
                    // Reading comments[index] also tells the pager which item is being shown, and
                    // that access is what triggers loading of further pages.
                    items(
                        count = comments.itemCount,
                    ) { index ->
                        Comment(
                            comment = comments[index]!!,
                            navigator = navigator,
                        )
                    }
                }
            }

            if (comments.loadState.append == LoadState.Loading) {
                item(
                    content = CommentsParts.circularLoadingItem,
                )
            }

            // hasError covers refresh, append and prepend, so this retry item can appear after any
            // failed load.
            if (comments.loadState.hasError) {
                item {
                    // comments.retry() runs only when the error view's button is pressed.
                    ErrorScreen(comments::retry)
                }
            }
        }
    }
}
