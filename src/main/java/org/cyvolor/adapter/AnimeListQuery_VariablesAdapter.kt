/*
 * Writes the six variables of AnimeListQuery into the request's variables object, one name and
 * value per field. withDefaultValues is ignored, and each nullable string is written even when
 * null, as JSON null.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.AnimeListQuery

public object AnimeListQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AnimeListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The names written here must match the $ variables declared in
    // AnimeListQuery.OPERATION_DOCUMENT.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("search")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.search)
    writer.name("order")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.order)
    writer.name("kind")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
