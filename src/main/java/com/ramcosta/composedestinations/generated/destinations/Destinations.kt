/*
 * Binds each route string to the screen composable it shows. Screens without arguments derive from
 * ScreenDestination, whose route is just its base name. Screens that need one value derive from
 * IdDestination, which puts that id in the route path. Navigating calls invoke with an id to build
 * the concrete path, the nav host parses the segment back as the declared NavType, and argsFrom
 * hands it to Content as navArgs.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.cyvolor.shikiapp.screens.AnimeScreen
import org.cyvolor.shikiapp.screens.CalendarScreen
import org.cyvolor.shikiapp.screens.CatalogScreen
import org.cyvolor.shikiapp.screens.CharacterScreen
import org.cyvolor.shikiapp.screens.NewsDetail
import org.cyvolor.shikiapp.screens.NewsScreen
import org.cyvolor.shikiapp.screens.PersonScreen
import org.cyvolor.shikiapp.screens.ProfileScreen
import org.cyvolor.shikiapp.screens.SettingsScreen

// Written by hand in place of compose-destinations' KSP output (its processor is not served).

/**
 * A destination without arguments.
 */
abstract class ScreenDestination(override val baseRoute: String) : DirectionDestinationSpec {
    /**
     * The route has no placeholders, so these screens are reached by their plain base name, e.g.
     * "catalog_screen".
     */
    override val route = baseRoute
}

object CatalogScreenDestination : ScreenDestination("catalog_screen") {
    @Composable
    override fun DestinationScope<Unit>.Content() = CatalogScreen(destinationsNavigator)
}

object NewsScreenDestination : ScreenDestination("news_screen") {
    @Composable
    override fun DestinationScope<Unit>.Content() = NewsScreen(destinationsNavigator)
}

object CalendarScreenDestination : ScreenDestination("calendar_screen") {
    @Composable
    override fun DestinationScope<Unit>.Content() = CalendarScreen(destinationsNavigator)
}

object ProfileScreenDestination : ScreenDestination("profile_screen") {
    @Composable
    override fun DestinationScope<Unit>.Content() = ProfileScreen()
}

object SettingsScreenDestination : ScreenDestination("settings_screen") {
    @Composable
    override fun DestinationScope<Unit>.Content() = SettingsScreen()
}

/**
 * A destination with one argument, id, of [type].
 */
abstract class IdDestination<T>(override val baseRoute: String, private val type: NavType<*>) : TypedDestinationSpec<T> {
    /**
     * The {id} placeholder matches the argument declared on the next line; for news_detail the
     * pattern is "news_detail/{id}".
     */
    override val route = "$baseRoute/{id}"
    /**
     * The NavType passed in must agree with T, since argsFrom casts whatever the host stored to T
     * without checking.
     */
    override val arguments = listOf(navArgument("id") { type = this@IdDestination.type })

    /**
     * Fills the placeholder with the string form of navArgs: NewsDetailDestination(42L) yields the
     * path "news_detail/42".
     */
    override fun invoke(navArgs: T): Direction = Direction("$baseRoute/$navArgs")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun argsFrom(bundle: Bundle?): T = bundle!!.get("id") as T

    /**
     * Throws if the saved state holds no id.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): T = savedStateHandle.get<T>("id")!!
}

object NewsDetailDestination : IdDestination<Long>("news_detail", NavType.LongType) {
    @Composable
    override fun DestinationScope<Long>.Content() = NewsDetail(navArgs, destinationsNavigator)
}

object PersonScreenDestination : IdDestination<Long>("person_screen", NavType.LongType) {
    @Composable
    override fun DestinationScope<Long>.Content() = PersonScreen(navArgs, destinationsNavigator)
}

/**
 * String ids, so the path segment is kept as text rather than parsed as a number.
 */
object AnimeScreenDestination : IdDestination<String>("anime_screen", NavType.StringType) {
    @Composable
    override fun DestinationScope<String>.Content() = AnimeScreen(navArgs, destinationsNavigator)
}

object CharacterScreenDestination : IdDestination<String>("character_screen", NavType.StringType) {
    @Composable
    override fun DestinationScope<String>.Content() = CharacterScreen(navArgs, destinationsNavigator)
}
