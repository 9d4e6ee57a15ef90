/*
 * Wraps a catalog model as a no-argument function that hides its dialog.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.views.CatalogViewModel

internal class HideDialogReference(private val receiver: CatalogViewModel) : () -> Unit {
    override fun invoke() {
        receiver.hideDialog()
    }
}
