package org.cyvolor.shikiapp.models.data

/**
 * An anime as the REST API lists it; favoured is sent only for a single anime.
 */
data class AnimeWork(
    val id: Long,
    val name: String,
    val russian: String?,
    val image: Image,
    val favoured: Boolean = false
)
