package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import org.cyvolor.shikiapp.R

/**
 * Top bar of the seyu list with a back button that hides the list.
 *
 * @param show - A [MutableState] of type Boolean controlling whether the list is shown.
 */
internal class SeyuTopBar(
    private val show: MutableState<Boolean>
) {
    /**
     * Closing is done by writing the shared state, so the caller's screen recomposes and drops the
     * list.
     */
    @Composable
    fun Content() {
        TopAppBar(
            title = { Text(stringResource(R.string.text_seyu)) },
            navigationIcon = { NavigationIcon {
                // Back only flips the flag to false; it never pops the navigation stack.
                show.value = false
            } }
        )
    }
}
