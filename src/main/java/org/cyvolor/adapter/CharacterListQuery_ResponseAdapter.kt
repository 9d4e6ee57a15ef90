/*
 * Turns the JSON reply of CharacterListQuery into its data classes and writes them back. Data
 * reads the characters array, passing each element to Character, which passes its poster to
 * Poster. Each fromJson gathers values by the index selectName returns, then calls missingField,
 * which throws, for any required field left unset.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.cyvolor.CharacterListQuery

public object CharacterListQuery_ResponseAdapter {
  /**
   * @see [org.cyvolor.CharacterListQuery.Data]
   */
  public object Data : Adapter<CharacterListQuery.Data> {
    /**
     * The index of each name is what the when below matches on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("characters")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterListQuery.Data {
      var characters: List<CharacterListQuery.Character>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each element as an object and list() the array around them; an empty array
          // gives an empty list and passes the check.
          0 -> characters = Character.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only an absent characters field reaches missingField, which throws with the field name and
      // reader path.
      if (characters == null) {
        missingField(reader, "characters")
      }
      return CharacterListQuery.Data(
        characters = characters
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CharacterListQuery.Data,
    ) {
      // The enclosing object's braces come from the obj() wrapper, not from this method.
      writer.name("characters")
      Character.obj().list().toJson(writer, customScalarAdapters, value.characters)
    }
  }

  /**
   * @see [org.cyvolor.CharacterListQuery.Character]
   */
  public object Character : Adapter<CharacterListQuery.Character> {
    /**
     * This order fixes the indices 0 to 3 used in fromJson, so reorder both together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterListQuery.Character {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: CharacterListQuery.Poster? = null
      // For {"id":"5","name":"A"}, the loop sets id and name and leaves russian and poster null,
      // and the checks pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // russian and poster are read with nullable adapters and left unchecked, so null or
          // absent values both give null.
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so after these checks id and name smart-cast to String.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return CharacterListQuery.Character(
        id = id,
        name = name,
        russian = russian,
        poster = poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CharacterListQuery.Character,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)

      writer.name("poster")
      // A null poster is written as JSON null, keeping the name present.
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }

  /**
   * @see [org.cyvolor.CharacterListQuery.Poster]
   */
  public object Poster : Adapter<CharacterListQuery.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterListQuery.Poster {
      var originalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // originalUrl is read with StringAdapter, not the nullable one.
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present poster without originalUrl makes the whole character list fail to parse.
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return CharacterListQuery.Poster(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CharacterListQuery.Poster,
    ) {
      // Only the one field is written; the surrounding object comes from obj().
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
}
