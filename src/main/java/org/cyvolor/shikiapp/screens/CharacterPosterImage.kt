/*
 * Draws a character poster from its original image URL in a fixed-size frame with rounded corners
 * and an outline.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.cyvolor.CharacterListQuery

@Composable
internal fun CharacterPosterImage(
    poster: CharacterListQuery.Poster?
) {
    // A null poster gives Coil a null model, so no image loads and only the outlined frame is
    // left.
    AsyncImage(
        model = poster?.originalUrl,
        contentDescription = null,
        modifier = Modifier
            .size(127.dp, 180.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(
                1.dp,
                MaterialTheme.colorScheme.onSurface,
                MaterialTheme.shapes.medium
            ),
        contentScale = ContentScale.FillBounds,
        filterQuality = FilterQuality.High
    )
}
