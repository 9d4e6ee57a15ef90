/*
 * Describes the Apollo query behind a single anime page: the title with its description, topic,
 * related anime and manga, authors and characters. Data.animes holds whatever titles match ids.
 * Nested people, characters and related works all parse into the shared Entry shape. Variables are
 * written by AnimeQuery_VariablesAdapter and the reply is read by AnimeQuery_ResponseAdapter.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.adapter.AnimeQuery_ResponseAdapter
import org.cyvolor.adapter.AnimeQuery_VariablesAdapter
import org.cyvolor.selections.AnimeQuerySelections

/**
 * One anime with its related titles, authors and characters; ids is a comma-separated id list.
 */
data class AnimeQuery(
  val ids: String?,
) : Query<AnimeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = AnimeQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = AnimeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = org.cyvolor.type.Query.type
  ).selections(AnimeQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String = "92817c4f38fd46db58049885e06ada3bdb5e5565bb3a60cb24224edf15b414af"

    const val OPERATION_NAME: String = "Anime"

    // Every nested item selects id, name, russian and poster { originalUrl }, which is what lets
    // Entry serve them all. Adding a field to one selection means adding it to every one or
    // splitting Entry.
    val OPERATION_DOCUMENT: String = "query Anime(\$ids: String) { animes(ids: \$ids) { id name russian poster { originalUrl } descriptionHtml topic { id } related { relationRussian anime { id name russian poster { originalUrl } } manga { id name russian poster { originalUrl } } } personRoles { person { id name russian poster { originalUrl } } } characterRoles { character { id name russian poster { originalUrl } } } } }"
  }

  data class Data(
    val animes: List<Anime>,
  ) : Query.Data

  /**
   * related, personRoles and characterRoles are non-null lists, and the response adapter rejects
   * an object lacking any of them. The remaining optional fields may be absent and stay null.
   */
  data class Anime(
    val id: String,
    val name: String,
    val russian: String?,
    val poster: Poster?,
    val descriptionHtml: String?,
    val topic: Topic?,
    val related: List<Related>,
    val personRoles: List<PersonRole>,
    val characterRoles: List<CharacterRole>,
  )

  data class Poster(
    val originalUrl: String,
  )

  data class Topic(
    val id: String?,
  )

  /**
   * Both anime and manga are nullable, so a relation can carry either, both or neither.
   */
  data class Related(
    val relationRussian: String?,
    val anime: Entry?,
    val manga: Entry?,
  )

  data class PersonRole(
    val person: Entry,
  )

  data class CharacterRole(
    val character: Entry,
  )

  /**
   * A related anime or manga, an author or a character: the selections share this shape.
   */
  data class Entry(
    val id: String,
    val name: String,
    val russian: String?,
    val poster: Poster?,
  )
}
