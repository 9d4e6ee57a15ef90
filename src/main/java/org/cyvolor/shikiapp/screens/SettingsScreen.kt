/*
 * Stores the dark theme choice in a private SharedPreferences file named settings, under the
 * DARK_THEME key. SettingsScreen copies the stored flag into Compose state once, shows it on a
 * switch, and writes each change both to that state and, asynchronously through apply, to the
 * file.
 */
package org.cyvolor.shikiapp.screens

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

const val DARK_THEME = "dark_theme"

fun Context.settings(): SharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE)

/**
 * The dark theme switch, kept in SharedPreferences; MainActivity's theme follows it.
 */
@Composable
fun SettingsScreen() {
    val settings = LocalContext.current.settings()
    // Read only when the state is first remembered; false when the key was never written.
    var dark by remember { mutableStateOf(settings.getBoolean(DARK_THEME, false)) }
    ListItem(
        headlineContent = { Text("Тёмная тема") },
        trailingContent = {
            Switch(checked = dark, onCheckedChange = {
                dark = it
                settings.edit().putBoolean(DARK_THEME, it).apply()
            })
        }
    )
}
