/*
 * Describes the fields of the single-anime query: the animes list, filtered by the ids variable,
 * with each anime's titles, poster, description HTML, forum topic, and three nested lists of
 * related titles, person roles and character roles. The small lists are built first and passed by
 * reference into the larger ones, so editing __poster or __entity changes every field that selects
 * them. An object's properties initialise top to bottom, so each list must be declared before any
 * list that nests it.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.Anime
import org.cyvolor.type.Character
import org.cyvolor.type.CharacterRole
import org.cyvolor.type.GraphQLID
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Manga
import org.cyvolor.type.Person
import org.cyvolor.type.PersonRole
import org.cyvolor.type.Poster
import org.cyvolor.type.Query
import org.cyvolor.type.Related
import org.cyvolor.type.Topic

/**
 * The anime, manga, person and character selections share one shape, __entity.
 */
public object AnimeQuerySelections {
  /**
   * The poster selects only its original URL, which is non-null within a present poster.
   */
  private val __poster: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "originalUrl",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The topic selects only its id, which is itself nullable. The screen passes this id on to fetch
   * the anime's comments.
   */
  private val __topic: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type
      ).build()
  )

  /**
   * These fields are a non-null id and name, a nullable russian title and a nullable poster.
   */
  private val __entity: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "russian",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "poster",
        type = Poster.type
      ).selections(__poster)
        .build()
  )

  /**
   * A related title carries its Russian relation label and a nullable anime and a nullable manga.
   * The screen shows the anime when there is one, otherwise the manga.
   */
  private val __related: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "relationRussian",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "anime",
        type = Anime.type
      ).selections(__entity)
        .build(),
      CompiledField.Builder(
        name = "manga",
        type = Manga.type
      ).selections(__entity)
        .build()
  )

  /**
   * Each person role holds a non-null person selected with the entity fields.
   */
  private val __personRoles: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "person",
        type = Person.type.notNull()
      ).selections(__entity)
        .build()
  )

  /**
   * Each character role holds a non-null character selected with the entity fields.
   */
  private val __characterRoles: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "character",
        type = Character.type.notNull()
      ).selections(__entity)
        .build()
  )

  /**
   * The full anime adds the description, the topic and three lists to the entity fields. Each list
   * and its elements are declared non-null, so parsing expects a list, possibly empty, for each
   * one.
   */
  private val __animes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "russian",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "poster",
        type = Poster.type
      ).selections(__poster)
        .build(),
      CompiledField.Builder(
        name = "descriptionHtml",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "topic",
        type = Topic.type
      ).selections(__topic)
        .build(),
      CompiledField.Builder(
        name = "related",
        type = Related.type.notNull().list().notNull()
      ).selections(__related)
        .build(),
      CompiledField.Builder(
        name = "personRoles",
        type = PersonRole.type.notNull().list().notNull()
      ).selections(__personRoles)
        .build(),
      CompiledField.Builder(
        name = "characterRoles",
        type = CharacterRole.type.notNull().list().notNull()
      ).selections(__characterRoles)
        .build()
  )

  /**
   * The result is bound to the ids variable. AnimeViewModel takes the first element, so an empty
   * result makes that load fail.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "animes",
        type = Anime.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(Query.__animes_ids).value(CompiledVariable("ids")).build()
      ))
      .selections(__animes)
      .build()
  )
}
