package org.cyvolor.shikiapp.models.data

/**
 * A person's role in a work.
 */
data class Role(
    val name: String?,
    val russian: String?
)
