/*
 * Writes the single ids variable of AnimeQuery under the name "ids". A null ids goes out as JSON
 * null, and withDefaultValues is not consulted.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.AnimeQuery

public object AnimeQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AnimeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("ids")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ids)
  }
}
