/*
 * Describes the fields of the character list query: the characters list, paged by page and limit
 * and filtered by search, with each character's id, names and poster URL. __root is the only
 * public entry. The private lists nest into it and are declared first, because an object's
 * properties initialise in order.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.Character
import org.cyvolor.type.GraphQLID
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Poster
import org.cyvolor.type.Query

public object CharacterListQuerySelections {
  /**
   * The poster selects only its original URL.
   */
  private val __poster: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "originalUrl",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Each character has a non-null id and name, a nullable russian title and a nullable poster.
   */
  private val __characters: List<CompiledSelection> = listOf(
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
   * The argument values name the query variables page, limit and search, which
   * CharacterListQuery_VariablesAdapter writes. A renamed variable must change in both places.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "characters",
        type = Character.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(Query.__characters_page).value(CompiledVariable("page")).build(),
          CompiledArgument.Builder(Query.__characters_limit).value(CompiledVariable("limit")).build(),
          CompiledArgument.Builder(Query.__characters_search).value(CompiledVariable("search")).build()
      ))
      .selections(__characters)
      .build()
  )
}
