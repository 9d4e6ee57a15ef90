/*
 * Hosts the whole app in one activity. It reads the dark-theme setting into Compose state and
 * wraps a navigation host and a bottom bar in a Material theme chosen from that state. The
 * preference listener and the composition share the dark field, so changing the setting recolours
 * the running app without recreating the activity.
 */
package org.cyvolor.shikiapp

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.NavGraphs
import org.cyvolor.shikiapp.screens.DARK_THEME
import org.cyvolor.shikiapp.screens.Menu
import org.cyvolor.shikiapp.screens.settings

/**
 * The app: the destinations over a bottom bar of [Menu] entries, dark when the settings say so.
 */
class MainActivity : ComponentActivity() {
    /**
     * This is Compose state, so a write from the listener recomposes the MaterialTheme below.
     */
    private var dark by mutableStateOf(false)

    /**
     * The listener is held in a field because SharedPreferences keeps its listeners only weakly,
     * and an inline lambda could be collected and stop firing. It ignores which key changed and
     * re-reads the theme flag on every change.
     */
    private val themeListener = SharedPreferences.OnSharedPreferenceChangeListener { settings, _ ->
        dark = settings.getBoolean(DARK_THEME, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings().run {
            // The flag is read before setContent so the first frame already uses the saved theme.
            // It is false when the key is absent.
            dark = getBoolean(DARK_THEME, false)
            registerOnSharedPreferenceChangeListener(themeListener)
        }
        setContent {
            MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
                val navController = rememberNavController()
                // The route is null until a destination is on the back stack, and while it is null
                // no bar item is selected.
                val route = navController.currentBackStackEntryAsState().value?.destination?.route
                Scaffold(
                    bottomBar = {
                        NavigationBar {
                            // An item is selected when its route string equals the current
                            // destination's route. launchSingleTop keeps a repeated tap on the
                            // current item from stacking a second copy.
                            Menu.entries.forEach { menu ->
                                NavigationBarItem(
                                    selected = route == menu.route.route,
                                    onClick = { navController.navigate(menu.route.route) { launchSingleTop = true } },
                                    icon = { Icon(menu.icon, contentDescription = null) },
                                    label = { Text(stringResource(menu.title)) }
                                )
                            }
                        }
                    }
                ) {
                    // The Scaffold's padding keeps the destinations clear of the bottom bar.
                    DestinationsNavHost(
                        navGraph = NavGraphs.root,
                        modifier = Modifier.padding(it),
                        navController = navController
                    )
                }
            }
        }
    }
}
