/*
 * Describes the single navigation graph the app's nav host is built from. It is a graph routed as
 * "root" that registers nine screen destinations, opens on the catalog screen and switches screens
 * without animation. NavGraphs.root is the name the rest of the code reaches it by.
 */
package com.ramcosta.composedestinations.generated

import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CalendarScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CatalogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.generated.destinations.NewsDetailDestination
import com.ramcosta.composedestinations.generated.destinations.NewsScreenDestination
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.generated.destinations.ProfileScreenDestination
import com.ramcosta.composedestinations.generated.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Written by hand in place of compose-destinations' KSP output (its processor is not served).
 */
object RootNavGraph : DirectionNavHostGraphSpec {
    override val route = "root"
    /**
     * startRoute and defaultStartDirection both name the catalog. Changing the first screen means
     * changing both, and the chosen destination must stay in the destinations list below.
     */
    override val startRoute = CatalogScreenDestination
    override val defaultStartDirection = CatalogScreenDestination
    override val destinations = listOf<TypedDestinationSpec<*>>(
        CatalogScreenDestination,
        NewsScreenDestination,
        CalendarScreenDestination,
        ProfileScreenDestination,
        SettingsScreenDestination,
        NewsDetailDestination,
        AnimeScreenDestination,
        CharacterScreenDestination,
        PersonScreenDestination
    )
    /**
     * NoTransitions gives the destinations in this graph no enter or exit animation.
     */
    override val defaultTransitions = NoTransitions
}

object NavGraphs {
    val root = RootNavGraph
}
