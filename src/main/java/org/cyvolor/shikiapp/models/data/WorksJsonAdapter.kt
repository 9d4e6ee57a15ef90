/*
 * Reads and writes Works as a JSON object with the keys anime, manga and roles. Each value goes to
 * a nullable adapter taken from Moshi when the adapter is built. Reading fills three locals in
 * whatever order the keys arrive, then builds Works at the end. Writing always emits all three
 * names in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WorksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Works>() {
    /**
     * The position in this list is what selectName returns below, so its order must match the
     * branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anime",
            "manga",
            "roles")

    private val nullableAnimeWorkAdapter: JsonAdapter<AnimeWork?> =
            moshi.adapter(AnimeWork::class.java, emptySet(), "anime")

    private val nullableMangaAdapter: JsonAdapter<Manga?> = moshi.adapter(Manga::class.java,
            emptySet(), "manga")

    private val nullableRoleAdapter: JsonAdapter<Role?> = moshi.adapter(Role::class.java,
            emptySet(), "roles")

    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Works").append(')') }

    override fun fromJson(reader: JsonReader): Works {
        var anime: AnimeWork? = null
        var manga: Manga? = null
        var roles: Role? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that never appears leaves its field null, and a repeated key keeps the last
            // value read.
            when (reader.selectName(options)) {
                0 -> anime = nullableAnimeWorkAdapter.fromJson(reader)
                1 -> manga = nullableMangaAdapter.fromJson(reader)
                2 -> roles = nullableRoleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Its value is discarded too, so extra fields do not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Works(
                anime = anime,
                manga = manga,
                roles = roles
        )
    }

    override fun toJson(writer: JsonWriter, value_: Works?) {
        // Only a null Works itself is rejected here; its null fields are passed on to their
        // nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anime")
        nullableAnimeWorkAdapter.toJson(writer, value_.anime)
        writer.name("manga")
        nullableMangaAdapter.toJson(writer, value_.manga)
        writer.name("roles")
        nullableRoleAdapter.toJson(writer, value_.roles)
        writer.endObject()
    }
}
