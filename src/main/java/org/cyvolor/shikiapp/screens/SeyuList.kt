package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.cyvolor.shikiapp.models.data.Person

/**
 * Represents a list of seyu.
 *
 * @param seyuList The list of seyu.
 * @param navigator The navigator for the Destinations.
 */
internal class SeyuList (
    private val seyuList: List<Person>,
    private val navigator: DestinationsNavigator
) {
    /**
     * Only the top inset of paddingValues is applied, so the list starts below the top bar while
     * other insets are ignored.
     */
    @Composable
    fun Content(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Destructuring relies on the component order of Person: id, altName, name, image.
            seyuList.forEach { (id, altName, name, image) ->
                // Fall back to the alternative name when the main one is empty
                val personName = name.ifEmpty { altName }
                // Every row is built eagerly inside a Column rather than a lazy list, so all seyu
                // are composed at once.
                OneLineImage(personName, image.original, modifier = Modifier.clickable {
                    // Tapping a row opens that person's screen by id on top of the current
                    // destination.
                    navigator.navigate(PersonScreenDestination(id))
                })
            }
        }
    }
}
