/*
 * Converts the JSON response of CharacterQuery to and from its Kotlin data classes. Data reads the
 * characters array and hands each element to Character. Character passes its poster and topic
 * objects on to Poster and Topic, and toJson walks the same tree downward. Each adapter lists the
 * keys it recognises in RESPONSE_NAMES, and the position of a key in that list is the branch its
 * fromJson loop matches. The list and the when branches must therefore stay in step.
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
import org.cyvolor.CharacterQuery

public object CharacterQuery_ResponseAdapter {
  /**
   * @see [org.cyvolor.CharacterQuery.Data]
   */
  public object Data : Adapter<CharacterQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("characters")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterQuery.Data {
      // Stays null until the characters key is read, so a response without that key reaches the
      // missingField check below.
      var characters: List<CharacterQuery.Character>? = null
      while (true) {
        // selectName returns the index of the next recognised key in RESPONSE_NAMES, and any
        // result other than 0 ends the loop; keys may therefore arrive in any order, and a
        // repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj() reads each element as an object through Character, and list() reads the
            // surrounding array; there is no nullable() wrapper, so neither the array nor its
            // elements are treated as optional.
            characters =
                    Character.obj().list().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // missingField does not return normally, which is why characters can be passed as non-null
      // below; a response lacking the key fails instead of producing an empty Data.
      if (characters == null) {
        missingField(reader, "characters")
      }
      return CharacterQuery.Data(
        characters = characters
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CharacterQuery.Data,
    ) {
      // Writes only the name/value pair; opening and closing the enclosing object is left to the
      // caller, as the obj() wrapper does for nested adapters.
      writer.name("characters")
      Character.obj().list().toJson(writer, customScalarAdapters,
          value.characters)
    }
  }

  /**
   * @see [org.cyvolor.CharacterQuery.Character]
   */
  public object Character : Adapter<CharacterQuery.Character> {
    /**
     * A key's index is its branch number in fromJson, so id is 0 and topic is 7.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "japanese", "synonyms",
        "poster", "descriptionHtml", "topic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterQuery.Character {
      // Every local starts null, and only id, name and synonyms are checked after the loop, so the
      // other five stay null when their keys are absent.
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var japanese: String? = null
      var synonyms: List<String>? = null
      var poster: CharacterQuery.Poster? = null
      var descriptionHtml: String? = null
      var topic: CharacterQuery.Topic? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // NullableStringAdapter accepts a JSON null here, while the StringAdapter fields above
            // require a string.
            russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            japanese = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            // The list itself is required, but an empty array is accepted and yields an empty
            // list.
            synonyms =
                    StringAdapter.list().fromJson(reader, customScalarAdapters)
          }
          5 -> {
            // nullable() lets poster be JSON null; any other value is read as an object by Poster.
            poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          6 -> {
            descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          7 -> {
            topic = Topic.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Example: {"id":"7","name":"A","synonyms":[]} passes all three checks and yields a
      // Character with russian, japanese, poster, descriptionHtml and topic null; the same input
      // without synonyms stops at the third check.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (synonyms == null) {
        missingField(reader, "synonyms")
      }
      return CharacterQuery.Character(
        id = id,
        name = name,
        russian = russian,
        japanese = japanese,
        synonyms = synonyms,
        poster = poster,
        descriptionHtml = descriptionHtml,
        topic = topic
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CharacterQuery.Character,
    ) {
      // Fields are written in RESPONSE_NAMES order, whatever order fromJson read them in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)

      writer.name("japanese")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.japanese)

      writer.name("synonyms")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.synonyms)

      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("descriptionHtml")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionHtml)

      writer.name("topic")
      Topic.obj().nullable().toJson(writer, customScalarAdapters, value.topic)
    }
  }

  /**
   * @see [org.cyvolor.CharacterQuery.Poster]
   */
  public object Poster : Adapter<CharacterQuery.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterQuery.Poster {
      var originalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Although Character accepts a null poster, a poster object without originalUrl fails here.
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return CharacterQuery.Poster(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CharacterQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * @see [org.cyvolor.CharacterQuery.Topic]
   */
  public object Topic : Adapter<CharacterQuery.Topic> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterQuery.Topic {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Unlike the other adapters, nothing is checked after the loop, so an empty topic object
      // yields Topic(id = null).
      return CharacterQuery.Topic(
        id = id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CharacterQuery.Topic,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
