/*
 * Declares the GraphQL schema descriptors the Apollo queries refer to. Three scalars are mapped to
 * a Kotlin String or Int, and the object types are described by name only. The argument
 * definitions belong to the animes and characters fields on Query. Each descriptor lives in a
 * companion object, so it is created once and reached through the class name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.ObjectType

/**
 * The first name is the GraphQL scalar and the second is the Kotlin type its values become, so IDs
 * travel as strings.
 */
public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}

/**
 * GraphQL Int values are read and written as kotlin.Int.
 */
public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}

/**
 * Object types carry only their name here, with no fields or interfaces declared.
 */
public class Anime {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Anime").build()
  }
}

public class Character {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Character").build()
  }
}

public class CharacterRole {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "CharacterRole").build()
  }
}

public class Manga {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Manga").build()
  }
}

public class Person {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Person").build()
  }
}

public class PersonRole {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "PersonRole").build()
  }
}

public class Poster {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Poster").build()
  }
}

public class Related {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Related").build()
  }
}

public class Topic {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Topic").build()
  }
}

/**
 * Argument names are prefixed with their field, so page, limit, search and ids each appear under
 * both animes and characters as separate definitions.
 */
public class Query {
  public companion object {
    public val __animes_page: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("page").build()

    public val __animes_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()

    public val __animes_search: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("search").build()

    public val __animes_order: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("order").build()

    public val __animes_kind: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("kind").build()

    public val __animes_status: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("status").build()

    public val __animes_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ids").build()

    public val __characters_page: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("page").build()

    public val __characters_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()

    public val __characters_search: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("search").build()

    public val __characters_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ids").build()

    /**
     * Query is the root type and, like the other object types, carries only its name.
     */
    public val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
