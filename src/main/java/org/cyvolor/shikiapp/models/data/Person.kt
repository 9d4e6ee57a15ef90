package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonClass

/**
 * A person from the REST API, read by [PersonJsonAdapter]; dates and flags have defaults for
 * absent keys.
 */
@JsonClass(generateAdapter = true)
data class Person(
    val id: Long,
    val name: String,
    val russian: String,
    val image: Image,
    val url: String,
    val japanese: String?,
    val jobTitle: String?,
    val birthOn: Date = Date(),
    val deceasedOn: Date = Date(),
    val website: String?,
    val grouppedRoles: List<Pair<String, Int>>?,
    val roles: List<Roles>?,
    val works: List<Works>?,
    val topicId: Long?,
    val personFavoured: Boolean = false,
    val producer: Boolean = false,
    val producerFavoured: Boolean = false,
    val mangaka: Boolean = false,
    val mangakaFavoured: Boolean = false,
    val seyu: Boolean = false,
    val seyuFavoured: Boolean = false,
    val updatedAt: String?,
    val threadId: Long?,
    val birthday: Date = Date()
)
