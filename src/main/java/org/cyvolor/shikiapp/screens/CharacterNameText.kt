/*
 * Shows a character's name as a large title.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun CharacterNameText(
    russian: String?,
    name: String
) {
    // The Russian name wins whenever it is non-null, even if empty.
    Text(
        text = russian ?: name,
        style = MaterialTheme.typography.titleLarge
    )
}
