/*
 * Converts Roles to and from a JSON object with the keys characters and animes, handing each list
 * to a list adapter obtained from the given Moshi instance. Both properties are required. Reading
 * rejects a null value as soon as it is met, rejects a missing key after the object ends and skips
 * unknown keys. Writing emits both keys every time.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RolesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Roles>() {
  /**
   * selectName returns 0 or 1 for these keys, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("characters", "animes")

  private val listOfCharacterAdapter: JsonAdapter<List<Character>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Character::class.java),
      emptySet(), "characters")

  private val listOfAnimeWorkAdapter: JsonAdapter<List<AnimeWork>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnimeWork::class.java),
      emptySet(), "animes")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Roles").append(')') }

  public override fun fromJson(reader: JsonReader): Roles {
    var characters: List<Character>? = null
    var animes: List<AnimeWork>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key replaces the earlier list, and an empty JSON array is accepted as an
        // empty list.
        0 -> characters = listOfCharacterAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("characters", "characters", reader)
        1 -> animes = listOfAnimeWorkAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("animes", "animes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Roles declares no defaults, so it is built directly without a mask; for example,
    // {"characters": []} fails here because animes is missing.
    return Roles(
        characters = characters ?: throw Util.missingProperty("characters", "characters",
            reader),
        animes = animes ?: throw Util.missingProperty("animes", "animes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Roles?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("characters")
    listOfCharacterAdapter.toJson(writer, value_.characters)

    writer.name("animes")
    listOfAnimeWorkAdapter.toJson(writer, value_.animes)

    writer.endObject()
  }
}
