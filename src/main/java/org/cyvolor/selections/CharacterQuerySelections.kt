/*
 * Describes, as a tree of compiled field selections, which fields CharacterQuery requests and with
 * which GraphQL types; the field set matches what the response adapters read. __root selects
 * characters, binds its ids argument to the variable id, and nests __characters, which in turn
 * nests __poster and __topic.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.GraphQLID
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Poster
import org.cyvolor.type.Query
import org.cyvolor.type.Topic

public object CharacterQuerySelections {
  /**
   * Declared before __characters, which reads this list during initialisation; object properties
   * are initialised top to bottom.
   */
  private val __poster: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "originalUrl",
        type = GraphQLString.type.notNull()
      ).build()
  )

  private val __topic: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type
      ).build()
  )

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
        name = "japanese",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "synonyms",
        type = GraphQLString.type.notNull().list().notNull()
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
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "characters",
        type = org.cyvolor.type.Character.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(Query.__characters_ids).value(CompiledVariable("id"))
              .build()
      ))
      .selections(__characters)
      .build()
  )
}
