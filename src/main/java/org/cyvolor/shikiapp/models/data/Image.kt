package org.cyvolor.shikiapp.models.data

/**
 * Image paths of the REST API, relative to the site.
 */
data class Image(
    val original: String
)
