/*
 * Defines the fixed set of top-level sections. Each entry ties together a string resource title, a
 * generated navigation destination and a Material icon, so one value carries everything needed to
 * label, draw and route to a section. The declaration order sets each entry's ordinal and the
 * order returned by entries.
 */
package org.cyvolor.shikiapp.screens

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

import com.ramcosta.composedestinations.generated.destinations.CalendarScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CatalogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.NewsScreenDestination
import com.ramcosta.composedestinations.generated.destinations.ProfileScreenDestination
import com.ramcosta.composedestinations.generated.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

import org.cyvolor.shikiapp.R

/**
 * title holds a string resource id that callers must resolve. route is a destination spec that
 * takes no arguments, so every section can be opened without arguments.
 */
enum class Menu(
    @StringRes val title: Int,
    val route: DirectionDestinationSpec,
    val icon: ImageVector
) {
    /**
     * The entry is named Anime, but it uses the catalog title and the catalog destination.
     */
    Anime(R.string.text_catalog, CatalogScreenDestination, Icons.Default.Home),
    News(R.string.text_news, NewsScreenDestination, Icons.Default.Info),
    Calendar(R.string.text_calendar, CalendarScreenDestination, Icons.Default.DateRange),
    Profile(R.string.text_profile, ProfileScreenDestination, Icons.Default.Face),
    Settings(R.string.text_settings, SettingsScreenDestination, Icons.Default.Settings);
}
