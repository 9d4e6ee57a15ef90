/*
 * Converts Person objects to and from JSON objects with Moshi, using a fixed table of snake_case
 * keys. Reading walks the object once. It sends each key, by its index in that table, to a
 * delegate adapter for the value's type, rejects explicit nulls for non-nullable properties and
 * skips unknown keys. A bit mask records which of the ten properties with constructor defaults
 * were present. If all ten were present, Person is built directly; otherwise it is built through
 * Kotlin's default-argument constructor, which is found by reflection and cached. Writing emits
 * all twenty-four keys through the same delegates.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("INAPPLICABLE_JVM_NAME")
public class PersonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Person>() {
  /**
   * The position of each name here is what selectName returns and what the when branches in
   * fromJson match on, so inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "russian",
      "image",
      "url",
      "japanese",
      "job_title",
      "birth_on",
      "deceased_on",
      "website",
      "groupped_roles",
      "roles",
      "works",
      "topic_id",
      "person_favoured",
      "producer",
      "producer_favoured",
      "mangaka",
      "mangaka_favoured",
      "seyu",
      "seyu_favoured",
      "updated_at",
      "thread_id",
      "birthday"
  )

  /**
   * The delegates are resolved once per adapter instance, and several properties share one:
   * stringAdapter serves name, russian and url, and dateAdapter serves all three date fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "japanese")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "birthOn")

  private val nullableListOfPairOfStringIntAdapter:
      JsonAdapter<List<Pair<String, Int>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Pair::class.java, String::class.java,
      Int::class.javaObjectType)), emptySet(), "grouppedRoles")

  private val nullableListOfRolesAdapter: JsonAdapter<List<Roles>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Roles::class.java), emptySet(),
      "roles")

  private val nullableListOfWorksAdapter: JsonAdapter<List<Works>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Works::class.java), emptySet(),
      "works")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "topicId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "personFavoured")

  @Volatile
  private var constructorRef: Constructor<Person>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Person").append(')') }

  /**
   * Absent keys leave their locals at the starting values below, and a repeated key overwrites the
   * value read earlier.
   */
  public override fun fromJson(reader: JsonReader): Person {
    var id: Long? = null

    var name: String? = null
    var russian: String? = null
    var image: Image? = null
    var url: String? = null
    var japanese: String? = null
    var jobTitle: String? = null
    var birthOn: Date? = null
    var deceasedOn: Date? = null
    var website: String? = null
    var grouppedRoles: List<Pair<String, Int>>? = null
    var roles: List<Roles>? = null
    var works: List<Works>? = null
    var topicId: Long? = null
    // Booleans start at false, not null, because the reflective constructor takes primitive
    // boolean parameters and newInstance cannot unbox null; when a key is absent, its mask bit
    // stays set and Person's default is used instead.
    var personFavoured: Boolean? = false
    var producer: Boolean? = false
    var producerFavoured: Boolean? = false
    var mangaka: Boolean? = false
    var mangakaFavoured: Boolean? = false
    var seyu: Boolean? = false
    var seyuFavoured: Boolean? = false
    var updatedAt: String? = null
    var threadId: Long? = null
    var birthday: Date? = null
    // All bits start set, and reading a defaulted property clears the bit at its constructor
    // position; birthOn is parameter index 7, so it clears 0x0080.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys that are not in options yield -1.
      when (reader.selectName(options)) {
        // A JSON null for a required property throws here, while a missing key is only detected
        // after the whole object has been read.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> russian = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("russian",
            "russian", reader)
        3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        // Nullable properties accept null and clear no bit, because the mask only tracks the ten
        // positions that the check after the loop expects to be cleared.
        5 -> japanese = nullableStringAdapter.fromJson(reader)
        6 -> jobTitle = nullableStringAdapter.fromJson(reader)
        7 -> {
          birthOn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthOn",
              "birth_on", reader)
          // The value is null-checked before the bit is cleared, so a cleared bit means a non-null
          // value was stored.
          mask0 = mask0 and 0x0080.inv()
        }
        8 -> {
          deceasedOn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deceasedOn",
              "deceased_on", reader)
          mask0 = mask0 and 0x0100.inv()
        }
        9 -> website = nullableStringAdapter.fromJson(reader)
        10 -> grouppedRoles = nullableListOfPairOfStringIntAdapter.fromJson(reader)
        11 -> roles = nullableListOfRolesAdapter.fromJson(reader)
        12 -> works = nullableListOfWorksAdapter.fromJson(reader)
        13 -> topicId = nullableLongAdapter.fromJson(reader)
        14 -> {
          // Bits 14 through 20 belong to the seven flags from personFavoured to seyuFavoured, one
          // bit per parameter position.
          personFavoured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personFavoured", "person_favoured", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          producer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("producer",
              "producer", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          producerFavoured = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("producerFavoured", "producer_favoured", reader)
          mask0 = mask0 and 0x0001_0000.inv()
        }
        17 -> {
          mangaka = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mangaka",
              "mangaka", reader)
          mask0 = mask0 and 0x0002_0000.inv()
        }
        18 -> {
          mangakaFavoured = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mangakaFavoured", "mangaka_favoured", reader)
          mask0 = mask0 and 0x0004_0000.inv()
        }
        19 -> {
          seyu = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seyu", "seyu",
              reader)
          mask0 = mask0 and 0x0008_0000.inv()
        }
        20 -> {
          seyuFavoured = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("seyuFavoured", "seyu_favoured", reader)
          mask0 = mask0 and 0x0010_0000.inv()
        }
        21 -> updatedAt = nullableStringAdapter.fromJson(reader)
        22 -> threadId = nullableLongAdapter.fromJson(reader)
        23 -> {
          birthday = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
              "birthday", reader)
          mask0 = mask0 and 0x0080_0000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays, so the
          // next pass starts at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This constant is -1 with exactly bits 7, 8, 14 to 20 and 23 cleared, so equality means every
    // defaulted property was read. For example, an object that lacks only seyu leaves bit 19 set,
    // fails this test and takes the reflective path.
    if (mask0 == 0xff603e7f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Person(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          russian = russian ?: throw Util.missingProperty("russian", "russian", reader),
          image = image ?: throw Util.missingProperty("image", "image", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          japanese = japanese,
          jobTitle = jobTitle,
          birthOn = birthOn!!,
          deceasedOn = deceasedOn!!,
          website = website,
          grouppedRoles = grouppedRoles,
          roles = roles,
          works = works,
          topicId = topicId,
          personFavoured = personFavoured!!,
          producer = producer!!,
          producerFavoured = producerFavoured!!,
          mangaka = mangaka!!,
          mangakaFavoured = mangakaFavoured!!,
          seyu = seyu!!,
          seyuFavoured = seyuFavoured!!,
          updatedAt = updatedAt,
          threadId = threadId,
          birthday = birthday!!
      )
    }

    // The parameter list must match Person's constructor types in order, followed by an Int mask
    // and the marker class; any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Person> =
        this.constructorRef ?: Person::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
          String::class.java, Image::class.java, String::class.java, String::class.java,
          String::class.java, Date::class.java, Date::class.java, String::class.java,
          List::class.java, List::class.java, List::class.java, Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
          Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // For each bit still set, the constructor ignores the passed argument (a null date or false)
    // and uses Person's default; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        russian ?: throw Util.missingProperty("russian", "russian", reader),
        image ?: throw Util.missingProperty("image", "image", reader),
        url ?: throw Util.missingProperty("url", "url", reader),
        japanese,
        jobTitle,
        birthOn,
        deceasedOn,
        website,
        grouppedRoles,
        roles,
        works,
        topicId,
        personFavoured,
        producer,
        producerFavoured,
        mangaka,
        mangakaFavoured,
        seyu,
        seyuFavoured,
        updatedAt,
        threadId,
        birthday,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Keys are written in a fixed order under the same names as options, so a written Person reads
   * back through fromJson.
   */
  public override fun toJson(writer: JsonWriter, value_: Person?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("russian")
    stringAdapter.toJson(writer, value_.russian)

    writer.name("image")
    imageAdapter.toJson(writer, value_.image)

    writer.name("url")
    stringAdapter.toJson(writer, value_.url)

    writer.name("japanese")
    nullableStringAdapter.toJson(writer, value_.japanese)

    writer.name("job_title")
    nullableStringAdapter.toJson(writer, value_.jobTitle)

    writer.name("birth_on")
    dateAdapter.toJson(writer, value_.birthOn)

    writer.name("deceased_on")
    dateAdapter.toJson(writer, value_.deceasedOn)

    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)

    writer.name("groupped_roles")
    nullableListOfPairOfStringIntAdapter.toJson(writer, value_.grouppedRoles)

    writer.name("roles")
    nullableListOfRolesAdapter.toJson(writer, value_.roles)

    writer.name("works")
    nullableListOfWorksAdapter.toJson(writer, value_.works)

    writer.name("topic_id")
    nullableLongAdapter.toJson(writer, value_.topicId)

    writer.name("person_favoured")
    booleanAdapter.toJson(writer, value_.personFavoured)

    writer.name("producer")
    booleanAdapter.toJson(writer, value_.producer)

    writer.name("producer_favoured")
    booleanAdapter.toJson(writer, value_.producerFavoured)

    writer.name("mangaka")
    booleanAdapter.toJson(writer, value_.mangaka)

    writer.name("mangaka_favoured")
    booleanAdapter.toJson(writer, value_.mangakaFavoured)

    writer.name("seyu")
    booleanAdapter.toJson(writer, value_.seyu)

    writer.name("seyu_favoured")
    booleanAdapter.toJson(writer, value_.seyuFavoured)

    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)

    writer.name("thread_id")
    nullableLongAdapter.toJson(writer, value_.threadId)

    writer.name("birthday")
    dateAdapter.toJson(writer, value_.birthday)

    writer.endObject()
  }
}
