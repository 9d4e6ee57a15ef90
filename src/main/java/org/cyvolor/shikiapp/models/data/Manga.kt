/*
 * A manga or ranobe entry, as the REST list calls return it.
 */
package org.cyvolor.shikiapp.models.data

data class Manga(
    val id: Long,
    val name: String,
    val russian: String?,
    val image: Image
)
