/*
 * Describes the Apollo query for one page of anime cards, each with id, name, optional Russian
 * name and optional poster URL. Its six variables are written by AnimeListQuery_VariablesAdapter,
 * and AnimeListQuery_ResponseAdapter turns the JSON reply into Data. The name, document and id
 * come from the companion constants.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.adapter.AnimeListQuery_ResponseAdapter
import org.cyvolor.adapter.AnimeListQuery_VariablesAdapter
import org.cyvolor.selections.AnimeListQuerySelections

/**
 * One page of anime; a null search or filter leaves that condition out.
 */
data class AnimeListQuery(
  val page: Int,
  val limit: Int,
  val search: String?,
  val order: String?,
  val kind: String?,
  val status: String?,
) : Query<AnimeListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = AnimeListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = AnimeListQuery_ResponseAdapter.Data.obj()

  /**
   * rootField gives Apollo's normalized cache the selection tree under the Query type, so cached
   * reads and writes follow the same fields as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = org.cyvolor.type.Query.type
  ).selections(AnimeListQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String = "cd17044aec5b15f5ac9eca8dc6ff80bdb01a6e1b9682b6faa1278caa92cad3e4"

    const val OPERATION_NAME: String = "AnimeList"

    // page and limit are declared Int! and the rest nullable; the $ names here must match the
    // names the variables adapter writes.
    val OPERATION_DOCUMENT: String = "query AnimeList(\$page: Int!, \$limit: Int!, \$search: String, \$order: String, \$kind: String, \$status: String) { animes(page: \$page, limit: \$limit, search: \$search, order: \$order, kind: \$kind, status: \$status) { id name russian poster { originalUrl } } }"
  }

  data class Data(
    val animes: List<Anime>,
  ) : Query.Data

  data class Anime(
    val id: String,
    val name: String,
    val russian: String?,
    val poster: Poster?,
  )

  data class Poster(
    val originalUrl: String,
  )
}
