package org.cyvolor.shikiapp.models.data

/**
 * A calendar date whose parts may be unknown, e.g. a birthday without its year.
 */
data class Date(
    val day: Int? = null,
    val month: Int? = null,
    val year: Int? = null
)
