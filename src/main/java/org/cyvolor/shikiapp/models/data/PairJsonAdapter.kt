/*
 * Lets Moshi read and write the Pair<String, Int> values found in a person's grouped roles.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads and writes a Pair<String, Int> as a two-element array, e.g. ["Main", 12].
 */
class PairJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Pair<String, Int> {
        reader.beginArray()
        // Reads exactly one string, then one int. An array with extra elements makes endArray
        // throw.
        val pair = reader.nextString() to reader.nextInt()
        reader.endArray()
        return pair
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Pair<String, Int>) {
        // The int is widened to Long for the writer's value overload.
        writer.beginArray().value(value.first).value(value.second.toLong()).endArray()
    }
}
