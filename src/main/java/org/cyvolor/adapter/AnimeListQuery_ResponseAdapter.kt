/*
 * Turns the JSON reply of AnimeListQuery into its data classes and writes them back out. Data
 * reads the animes array by delegating each element to Anime, which delegates the poster object to
 * Poster. Every fromJson walks the object's names with selectName, stores each value in a local,
 * then checks required fields before building the result. The obj() wrapper supplies the
 * surrounding begin and end of each object.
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
import org.cyvolor.AnimeListQuery

public object AnimeListQuery_ResponseAdapter {
  /**
   * @see [org.cyvolor.AnimeListQuery.Data]
   */
  public object Data : Adapter<AnimeListQuery.Data> {
    /**
     * The position of each name here is the index the when branches test, so reordering this list
     * requires renumbering them.
     */
    public val RESPONSE_NAMES: List<String> = listOf("animes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeListQuery.Data {
      var animes: List<AnimeListQuery.Anime>? = null
      // Any selectName result that is not a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Anime so each array element is read as a JSON object, and list() reads the
          // enclosing array.
          0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (animes == null) {
        // missingField throws, naming the field and the reader's path, and never returns; that is
        // why animes is non-null below.
        missingField(reader, "animes")
      }
      return AnimeListQuery.Data(
        animes = animes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeListQuery.Data,
    ) {
      // Writes only names and values; the enclosing object is opened and closed by the caller
      // going through obj().
      writer.name("animes")
      Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }
  }

  /**
   * @see [org.cyvolor.AnimeListQuery.Anime]
   */
  public object Anime : Adapter<AnimeListQuery.Anime> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeListQuery.Anime {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeListQuery.Poster? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // russian and poster stay null both when sent as null and when absent, so only id and
          // name are checked below.
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return AnimeListQuery.Anime(
        id = id,
        name = name,
        russian = russian,
        poster = poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeListQuery.Anime,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)

      writer.name("poster")
      // A null poster is written as JSON null rather than omitted.
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }

  /**
   * @see [org.cyvolor.AnimeListQuery.Poster]
   */
  public object Poster : Adapter<AnimeListQuery.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeListQuery.Poster {
      var originalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A poster object without originalUrl fails the whole parse, even though the poster itself
      // is optional on Anime.
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeListQuery.Poster(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeListQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
}
