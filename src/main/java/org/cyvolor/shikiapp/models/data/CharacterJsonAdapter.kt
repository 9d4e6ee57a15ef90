/*
 * Converts Character objects to and from JSON with Moshi, using one sub-adapter per field type,
 * each built once from the supplied Moshi instance. Reading walks the object key by key. It
 * matches each name against a fixed option list whose indices drive a when dispatch, and records
 * in a bit mask which of the three list fields appeared. When all three lists are present, the
 * Kotlin constructor is called directly; otherwise a defaults-aware constructor is found by
 * reflection, cached, and given the mask. Writing emits every property under its JSON name in a
 * fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no per-call state except the cached constructor, so one instance can serve repeated reads
 * and writes.
 */
class CharacterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Character>() {

    /**
     * Each name's position in this list is the index selectName returns, so it must stay aligned
     * with its numbered branch in fromJson; inserting or reordering a name shifts every later
     * branch.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "russian", "image", "url", "altname", "japanese",
        "description", "description_html", "description_source", "favoured",
        "thread_id", "topic_id", "updated_at", "seyu", "animes", "mangas"
    )

    /**
     * Long::class.java is the primitive long type, so this adapter rejects JSON null; the nullable
     * long adapter below uses the boxed type to allow it.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    /**
     * Shared by name and url, which both must be non-null strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Reused for every optional string field, from russian through updated_at.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "russian")
    private val imageAdapter = moshi.adapter<Image>(Image::class.java, emptySet(), "image")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "favoured")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "threadId")
    private val listOfPersonAdapter = moshi.adapter<List<Person>>(
        Types.newParameterizedType(List::class.java, Person::class.java), emptySet(), "seyu"
    )
    private val listOfAnimeWorkAdapter = moshi.adapter<List<AnimeWork>>(
        Types.newParameterizedType(List::class.java, AnimeWork::class.java), emptySet(), "animes"
    )
    private val listOfMangaAdapter = moshi.adapter<List<Manga>>(
        Types.newParameterizedType(List::class.java, Manga::class.java), emptySet(), "mangas"
    )

    /**
     * Looked up lazily on the first read that lacks a list field; volatile so other threads see
     * the stored reference, and a race between threads only repeats the same lookup.
     */
    @Volatile private var constructorRef: Constructor<Character>? = null

    override fun fromJson(reader: JsonReader): Character? {
        // Every local starts null, so after the loop a null required field means its key never
        // appeared, while an optional field stays null whether absent or explicitly null.
        var id: Long? = null
        var name: String? = null
        var russian: String? = null
        var image: Image? = null
        var url: String? = null
        var altname: String? = null
        var japanese: String? = null
        var description: String? = null
        var descriptionHTML: String? = null
        var descriptionSource: String? = null
        var favoured: Boolean? = null
        var threadId: Long? = null
        var topicId: Long? = null
        var updatedAt: String? = null
        var seyu: List<Person>? = null
        var animes: List<AnimeWork>? = null
        var mangas: List<Manga>? = null
        // Bits are cleared for defaulted parameters that were present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped along with its value; a repeated known key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // whereas an absent key is reported only after the loop, through missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> russian = nullableStringAdapter.fromJson(reader)
                3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                5 -> altname = nullableStringAdapter.fromJson(reader)
                6 -> japanese = nullableStringAdapter.fromJson(reader)
                7 -> description = nullableStringAdapter.fromJson(reader)
                8 -> descriptionHTML = nullableStringAdapter.fromJson(reader)
                9 -> descriptionSource = nullableStringAdapter.fromJson(reader)
                10 -> favoured = nullableBooleanAdapter.fromJson(reader)
                11 -> threadId = nullableLongAdapter.fromJson(reader)
                12 -> topicId = nullableLongAdapter.fromJson(reader)
                13 -> updatedAt = nullableStringAdapter.fromJson(reader)
                14 -> {
                    seyu = listOfPersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seyu", "seyu", reader)
                    // Clears bit 14 (0x4000); the next two branches clear bits 15 and 16 for
                    // animes and mangas.
                    mask = mask and 0x00004000.inv()
                }
                15 -> {
                    animes = listOfAnimeWorkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animes", "animes", reader)
                    mask = mask and 0x00008000.inv()
                }
                16 -> {
                    mangas = listOfMangaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mangas", "mangas", reader)
                    mask = mask and 0x00010000.inv()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 14, 15 and 16 gives -1 - (16384 + 32768 + 65536) =
        // -114689, so this branch runs only when seyu, animes and mangas were all read.
        if (mask == -114689) {
            // The !! assertions cannot fail here because the mask shows each list was assigned a
            // non-null value.
            return Character(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                russian = russian,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                altName = altname,
                japanese = japanese,
                description = description,
                descriptionHTML = descriptionHTML,
                descriptionSource = descriptionSource,
                favoured = favoured,
                threadId = threadId,
                topicId = topicId,
                updatedAt = updatedAt,
                seyu = seyu!!,
                animes = animes!!,
                mangas = mangas!!
            )
        }

        // This constructor takes every property plus an int mask and a marker argument. Under
        // Kotlin's default-argument scheme, each set bit tells it to substitute the declared
        // default for that parameter, so any missing list is filled in there.
        val ctor = constructorRef ?: Character::class.java.getDeclaredConstructor(
            java.lang.Long.TYPE, String::class.java, String::class.java,
            Image::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java,
            List::class.java, List::class.java, List::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // id is boxed here and unboxed by reflection into the primitive long parameter, and null
        // is passed in the marker position. Required fields still throw missingProperty if they
        // were absent.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            russian,
            image ?: throw Util.missingProperty("image", "image", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            altname,
            japanese,
            description,
            descriptionHTML,
            descriptionSource,
            favoured,
            threadId,
            topicId,
            updatedAt,
            seyu, animes, mangas,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: Character?) {
        // A null Character cannot be written directly; callers must wrap the adapter with
        // nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written with the same JSON spellings as the read options, so a written object
        // reads back into the same fields.
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("russian"); nullableStringAdapter.toJson(writer, value.russian)
        writer.name("image"); imageAdapter.toJson(writer, value.image)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("altname"); nullableStringAdapter.toJson(writer, value.altName)
        writer.name("japanese"); nullableStringAdapter.toJson(writer, value.japanese)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("description_html"); nullableStringAdapter.toJson(writer, value.descriptionHTML)
        writer.name("description_source"); nullableStringAdapter.toJson(writer, value.descriptionSource)
        writer.name("favoured"); nullableBooleanAdapter.toJson(writer, value.favoured)
        writer.name("thread_id"); nullableLongAdapter.toJson(writer, value.threadId)
        writer.name("topic_id"); nullableLongAdapter.toJson(writer, value.topicId)
        writer.name("updated_at"); nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("seyu"); listOfPersonAdapter.toJson(writer, value.seyu)
        writer.name("animes"); listOfAnimeWorkAdapter.toJson(writer, value.animes)
        writer.name("mangas"); listOfMangaAdapter.toJson(writer, value.mangas)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 31 equals the length of the finished text: 21 characters for the prefix
        // with its opening parenthesis, 9 for Character and 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("Character")
            append(")")
        }
    }
}
