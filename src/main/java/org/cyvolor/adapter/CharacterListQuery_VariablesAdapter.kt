/*
 * Writes a CharacterListQuery's three variables, page, limit and search, as named JSON fields in
 * that order, using Apollo's built-in scalar adapters.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.CharacterListQuery

public object CharacterListQuery_VariablesAdapter {
  /**
   * withDefaultValues is never read, so all three variables are written on every call.
   */
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CharacterListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only names and values are written here, so the caller must already have opened the JSON
    // object.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    // search goes through the nullable adapter, so a null search is written as a JSON null rather
    // than left out.
    writer.name("search")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.search)
  }
}
