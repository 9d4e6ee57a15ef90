/*
 * Turns the JSON reply of AnimeQuery into its data classes and writes them back. Data reads the
 * animes array through Anime, which hands its nested objects to Poster, Topic, Related, PersonRole
 * and CharacterRole. The last three pass their inner item to Entry, so one adapter parses related
 * works, authors and characters alike. Every fromJson collects values by the index selectName
 * returns, then rejects an object missing a required field with missingField.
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
import org.cyvolor.AnimeQuery

public object AnimeQuery_ResponseAdapter {
  /**
   * @see [org.cyvolor.AnimeQuery.Data]
   */
  public object Data : Adapter<AnimeQuery.Data> {
    /**
     * The index of each name is the value the when branch below tests.
     */
    public val RESPONSE_NAMES: List<String> = listOf("animes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Data {
      var animes: List<AnimeQuery.Anime>? = null
      // The loop stops at the first selectName result that is not a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array yields an empty list, which passes the null check; only an absent
          // animes fails.
          0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (animes == null) {
        missingField(reader, "animes")
      }
      return AnimeQuery.Data(
        animes = animes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.Data,
    ) {
      // The surrounding object comes from obj(); this writes only the animes name and its array.
      writer.name("animes")
      Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }
  }

  /**
   * @see [org.cyvolor.AnimeQuery.Anime]
   */
  public object Anime : Adapter<AnimeQuery.Anime> {
    /**
     * Indices 0 to 8 follow this order, so a new field must be appended here and given the next
     * index in the when.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster", "descriptionHtml", "topic", "related", "personRoles", "characterRoles")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Anime {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeQuery.Poster? = null
      var descriptionHtml: String? = null
      var topic: AnimeQuery.Topic? = null
      var related: List<AnimeQuery.Related>? = null
      var personRoles: List<AnimeQuery.PersonRole>? = null
      var characterRoles: List<AnimeQuery.CharacterRole>? = null
      // Worked example: {"id":"1","name":"X","related":[],"personRoles":[],"characterRoles":[]}
      // yields an Anime whose russian, poster, descriptionHtml and topic are null, since those
      // branches never run.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Optional objects go through nullable(), which accepts JSON null. The lists below use
          // list() without nullable(), so those fields take an array only.
          3 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> topic = Topic.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each related element is read as an object by Related, which may leave both of its
          // works null.
          6 -> related = Related.obj().list().fromJson(reader, customScalarAdapters)
          7 -> personRoles = PersonRole.obj().list().fromJson(reader, customScalarAdapters)
          // characterRoles, like personRoles, wraps each item in a role object that holds one
          // Entry.
          8 -> characterRoles = CharacterRole.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and the three lists are required. missingField throws for the first one absent,
      // naming it and the reader's path, so later checks never run.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (related == null) {
        missingField(reader, "related")
      }
      if (personRoles == null) {
        missingField(reader, "personRoles")
      }
      if (characterRoles == null) {
        missingField(reader, "characterRoles")
      }
      // Past the checks, the required locals smart-cast to non-null because missingField returns
      // Nothing.
      return AnimeQuery.Anime(
        id = id,
        name = name,
        russian = russian,
        poster = poster,
        descriptionHtml = descriptionHtml,
        topic = topic,
        related = related,
        personRoles = personRoles,
        characterRoles = characterRoles
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.Anime,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, with null optionals written as
      // JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)

      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("descriptionHtml")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionHtml)

      writer.name("topic")
      Topic.obj().nullable().toJson(writer, customScalarAdapters, value.topic)

      // related, personRoles and characterRoles are always written as arrays, an empty list as [].
      writer.name("related")
      Related.obj().list().toJson(writer, customScalarAdapters, value.related)

      writer.name("personRoles")
      PersonRole.obj().list().toJson(writer, customScalarAdapters, value.personRoles)

      writer.name("characterRoles")
      CharacterRole.obj().list().toJson(writer, customScalarAdapters, value.characterRoles)
    }
  }

  /**
   * @see [org.cyvolor.AnimeQuery.Poster]
   */
  public object Poster : Adapter<AnimeQuery.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Poster {
      var originalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A poster present without originalUrl aborts the parse of the whole reply.
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeQuery.Poster(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * @see [org.cyvolor.AnimeQuery.Topic]
   */
  public object Topic : Adapter<AnimeQuery.Topic> {
    /**
     * Topic is the one adapter here with no required field, so an empty object yields Topic(id =
     * null).
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Topic {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other ids, this one is read with NullableStringAdapter, so a JSON null id
          // is accepted.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id field and an explicit null both leave id null.
      return AnimeQuery.Topic(
        id = id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.Topic,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see [org.cyvolor.AnimeQuery.Related]
   */
  public object Related : Adapter<AnimeQuery.Related> {
    /**
     * No field here is required, so an element with none of the three names still parses.
     */
    public val RESPONSE_NAMES: List<String> = listOf("relationRussian", "anime", "manga")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Related {
      var relationRussian: String? = null
      var anime: AnimeQuery.Entry? = null
      var manga: AnimeQuery.Entry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> relationRussian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // anime and manga share the Entry adapter, so both come back as AnimeQuery.Entry.
          1 -> anime = Entry.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> manga = Entry.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built without checks; missing names simply leave the matching property null.
      return AnimeQuery.Related(
        relationRussian = relationRussian,
        anime = anime,
        manga = manga
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.Related,
    ) {
      writer.name("relationRussian")
      // relationRussian, anime and manga each write JSON null when null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.relationRussian)

      writer.name("anime")
      Entry.obj().nullable().toJson(writer, customScalarAdapters, value.anime)

      writer.name("manga")
      Entry.obj().nullable().toJson(writer, customScalarAdapters, value.manga)
    }
  }

  /**
   * @see [org.cyvolor.AnimeQuery.PersonRole]
   */
  public object PersonRole : Adapter<AnimeQuery.PersonRole> {
    public val RESPONSE_NAMES: List<String> = listOf("person")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.PersonRole {
      var person: AnimeQuery.Entry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() here: person must be an object, and if it is absent, missingField below
          // throws.
          0 -> person = Entry.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so person is non-null on the next line.
      if (person == null) {
        missingField(reader, "person")
      }
      return AnimeQuery.PersonRole(
        person = person
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.PersonRole,
    ) {
      // Written without nullable(), matching the non-null person field.
      writer.name("person")
      Entry.obj().toJson(writer, customScalarAdapters, value.person)
    }
  }

  /**
   * @see [org.cyvolor.AnimeQuery.CharacterRole]
   */
  public object CharacterRole : Adapter<AnimeQuery.CharacterRole> {
    public val RESPONSE_NAMES: List<String> = listOf("character")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.CharacterRole {
      var character: AnimeQuery.Entry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same rule as PersonRole: the character object must be present and not null.
          0 -> character = Entry.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (character == null) {
        missingField(reader, "character")
      }
      return AnimeQuery.CharacterRole(
        character = character
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.CharacterRole,
    ) {
      writer.name("character")
      Entry.obj().toJson(writer, customScalarAdapters, value.character)
    }
  }

  /**
   * @see [org.cyvolor.AnimeQuery.Entry]
   */
  public object Entry : Adapter<AnimeQuery.Entry> {
    /**
     * One adapter serves every nested item. The document gives each the same four fields, so
     * changing this list changes how related works, authors and characters all parse.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Entry {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeQuery.Poster? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reuses the same Poster adapter as Anime, so a nested poster missing originalUrl fails
          // the parse too.
          3 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and name are required in every nested item: one author without a name fails the whole
      // Anime.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return AnimeQuery.Entry(
        id = id,
        name = name,
        russian = russian,
        poster = poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimeQuery.Entry,
    ) {
      // Mirrors the order of fromJson, so written JSON reads back into an equal Entry.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)

      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
}
