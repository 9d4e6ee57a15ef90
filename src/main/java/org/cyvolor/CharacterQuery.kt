/*
 * Declares a GraphQL query that fetches characters by an optional list of IDs for the Apollo
 * runtime. The companion constants supply the operation's id, text and name. The variables adapter
 * writes the variables, and the response adapter parses the reply into Data following the root
 * field's selections. Nullable properties in the nested classes match the fields the query may
 * return as null.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.adapter.CharacterQuery_ResponseAdapter
import org.cyvolor.adapter.CharacterQuery_VariablesAdapter
import org.cyvolor.selections.CharacterQuerySelections

data class CharacterQuery(
  val id: List<String>?,
) : Query<CharacterQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = CharacterQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = CharacterQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = org.cyvolor.type.Query.type
  ).selections(CharacterQuerySelections.__root)
      .build()

  val ignoreErrors: Boolean
    get() = false

  companion object {
    const val OPERATION_ID: String = "aa75e28a99c40bfe17f26eaf3bf337839a3fa3571b1ac7306b5219744f10ad5a"

    const val OPERATION_NAME: String = "Character"

    /**
     * The $id variable here is the one serializeVariables writes; its [ID!] type matches the
     * nullable list of non-null strings held in id.
     */
    val OPERATION_DOCUMENT: String = "query Character(\$id: [ID!]) { characters(ids: \$id) { id name russian japanese synonyms poster { originalUrl } descriptionHtml topic { id } } }"
  }

  data class Data(
    val characters: List<Character>,
  ) : Query.Data

  data class Character(
    val id: String,
    val name: String,
    val russian: String?,
    val japanese: String?,
    val synonyms: List<String>,
    val poster: Poster?,
    val descriptionHtml: String?,
    val topic: Topic?,
  )

  data class Poster(
    val originalUrl: String,
  )

  data class Topic(
    val id: String?,
  )
}
