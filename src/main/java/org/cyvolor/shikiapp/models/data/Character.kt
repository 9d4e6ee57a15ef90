package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonClass

/**
 * A character from the REST API, read by [CharacterJsonAdapter]; the three lists default to empty
 * when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class Character(
    val id: Long,
    val name: String,
    val russian: String?,
    val image: Image,
    val url: String,
    val altName: String?,
    val japanese: String?,
    val description: String?,
    val descriptionHTML: String?,
    val descriptionSource: String?,
    val favoured: Boolean?,
    val threadId: Long?,
    val topicId: Long?,
    val updatedAt: String?,
    val seyu: List<Person> = emptyList(),
    val animes: List<AnimeWork> = emptyList(),
    val mangas: List<Manga> = emptyList()
)
