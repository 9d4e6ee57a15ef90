/*
 * Top app bar whose navigation icon calls hideComments on the shared AnimeViewModel instead of
 * going through a navigator.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.AnimeViewModel

internal class CommentsTopBar(
    private val model: AnimeViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = CommentsParts.comments,
            navigationIcon = { NavigationIcon(model::hideComments) },
        )
    }
}
