/*
 * Describes the Apollo query for one page of characters, each with id, name, optional Russian name
 * and optional poster URL. Variables page, limit and search are serialized by
 * CharacterListQuery_VariablesAdapter, and CharacterListQuery_ResponseAdapter turns the reply into
 * Data.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.adapter.CharacterListQuery_ResponseAdapter
import org.cyvolor.adapter.CharacterListQuery_VariablesAdapter
import org.cyvolor.selections.CharacterListQuerySelections

/**
 * One page of characters; a null search lists every character.
 */
data class CharacterListQuery(
  val page: Int,
  val limit: Int,
  val search: String?,
) : Query<CharacterListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = CharacterListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = CharacterListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = org.cyvolor.type.Query.type
  ).selections(CharacterListQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String = "b098785ba5336cf6fd7cdfe0efd3c2017816cf43936d0df0c20c1822601978ff"

    const val OPERATION_NAME: String = "CharacterList"

    // page and limit are declared Int! and search nullable. When editing the query, keep this
    // text, OPERATION_ID and the selections used by rootField in step.
    val OPERATION_DOCUMENT: String = "query CharacterList(\$page: Int!, \$limit: Int!, \$search: String) { characters(page: \$page, limit: \$limit, search: \$search) { id name russian poster { originalUrl } } }"
  }

  data class Data(
    val characters: List<Character>,
  ) : Query.Data

  /**
   * Matches one element of the characters list. russian and poster may be null, while the response
   * adapter requires id and name.
   */
  data class Character(
    val id: String,
    val name: String,
    val russian: String?,
    val poster: Poster?,
  )

  data class Poster(
    val originalUrl: String,
  )
}
