/*
 * Writes a CharacterQuery's only variable, id, as one named field into a JSON object that the
 * caller has already opened.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import org.cyvolor.CharacterQuery

public object CharacterQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CharacterQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    // id is a nullable list of strings: a null list is written as JSON null, and otherwise each
    // element is written as a string.
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.id)
  }
}
