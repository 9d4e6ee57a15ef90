package org.cyvolor.shikiapp.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Heart icon for the bottom sheet; red when favoured is true, otherwise it takes the surrounding
 * content colour so it matches the theme.
 */
internal class BottomSheetFavoriteIcon(
    private val favoured: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.Favorite,
            contentDescription = null,
            tint = if (favoured) {
                Color.Red
            } else LocalContentColor.current,
        )
    }
}
