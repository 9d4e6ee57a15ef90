/*
 * Parses JSON with the Moshi instance from NetworkClient and checks how the Character and Person
 * adapters treat each key: some may be left out and take a default, some may be null, and some
 * must be present and non-null. Each case builds its object from the shared key fragments below.
 * The failing cases match only the start of the JsonDataException message, so they depend on the
 * wording of Moshi's Kotlin adapters.
 */
package org.cyvolor.shikiapp

import com.squareup.moshi.JsonDataException
import org.cyvolor.shikiapp.models.data.Character
import org.cyvolor.shikiapp.models.data.Date
import org.cyvolor.shikiapp.models.data.Person
import org.cyvolor.shikiapp.network.NetworkClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The REST adapters as NetworkClient's Moshi uses them.
 */
class AdaptersTest {
    private val image = """"image": {"original": "/system/x.png"}"""
    /**
     * The fragments have no braces, so a test can append more keys, and the image fragment is
     * reused inside nested entries.
     */
    private val characterKeys = """"id": 31, "name": "Aoi Hoshino", $image, "url": "/characters/31""""
    private val personKeys = """"id": 23, "name": "Hana Ito", "russian": "Хана Ито", $image, "url": "/people/23""""

    /**
     * The !! only turns the nullable fromJson result into a Character; rejected input throws from
     * fromJson itself.
     */
    private fun character(keys: String) = NetworkClient.moshi.adapter(Character::class.java).fromJson("{$keys}")!!

    private fun person(keys: String) = NetworkClient.moshi.adapter(Person::class.java).fromJson("{$keys}")!!

    /**
     * Passes only when read throws JsonDataException and its message starts with the given text.
     * Any other exception escapes assertThrows and fails the test, and the prefix match allows
     * text after it, such as the JSON path.
     */
    private fun fails(message: String, read: () -> Unit) =
        assertTrue(assertThrows(JsonDataException::class.java, read).message!!.startsWith(message))

    @Test
    fun characterListsAreReadOrDefaultToEmpty() {
        // An explicit favoured null is kept as null, and seyu holds one nested Person built from
        // personKeys.
        val all = character("""$characterKeys, "favoured": null, "seyu": [{$personKeys}], "animes": [], "mangas": []""")
        assertEquals("Хана Ито", all.seyu.single().russian)
        assertEquals(null, all.favoured)
        // Here seyu and mangas are absent, so they take empty lists instead of failing, and the
        // anime entry is read without a url.
        val some = character("""$characterKeys, "animes": [{"id": 1, "name": "Hoshi no Michi", $image}]""")
        assertEquals(1L, some.animes.single().id)
        assertEquals(emptyList<Person>(), some.seyu)
        assertTrue(some.mangas.isEmpty())
    }

    @Test
    fun characterRequiredKeys() {
        fails("Required value 'url' missing") { character(""""id": 31, "name": "Aoi", $image""") }
        fails("Non-null value 'name' was null") { character("""$characterKeys, "name": null""") }
        // Left out, seyu defaults to empty (see above), but an explicit null is rejected, so
        // having a default does not make a key nullable.
        fails("Non-null value 'seyu' was null") { character("""$characterKeys, "seyu": null""") }
    }

    @Test
    fun personDefaultsFlagsDatesAndRolePairs() {
        // An empty deceased_on object parses, so every Date field has a default, and each
        // groupped_roles array of a string and a number comes back as a Kotlin pair.
        val all = person(
            """$personKeys, "birth_on": {"day": 21, "month": 6, "year": 1990}, "deceased_on": {},
            "person_favoured": true, "producer": false, "producer_favoured": false, "mangaka": false,
            "mangaka_favoured": false, "seyu": true, "seyu_favoured": false, "birthday": {"day": 21, "month": 6},
            "groupped_roles": [["Главная роль", 2], ["Второстепенная роль", 1]],
            "roles": [{"characters": [{$characterKeys}], "animes": []}], "works": [{"anime": null, "manga": null}]"""
        )
        assertEquals(Date(21, 6, 1990), all.birthOn)
        assertTrue(all.personFavoured && all.seyu)
        assertEquals(listOf("Главная роль" to 2, "Второстепенная роль" to 1), all.grouppedRoles)
        assertEquals("Aoi Hoshino", all.roles!!.single().characters.single().name)
        assertEquals(null, all.works!!.single().anime)
        // With only seyu given, the flags fall back to false, birthOn to Date() and grouppedRoles
        // to null.
        val some = person("""$personKeys, "seyu": true""")
        assertTrue(some.seyu)
        assertFalse(some.personFavoured)
        assertEquals(Date(), some.birthOn)
        assertEquals(null, some.grouppedRoles)
    }

    @Test
    fun personRequiredKeys() {
        fails("Required value 'russian' missing") { person(""""id": 23, "name": "Hana", $image, "url": "/people/23"""") }
        fails("Non-null value 'image' was null") { person("""$personKeys, "image": null""") }
        // When the Kotlin property and its JSON key differ, the message names both.
        fails("Non-null value 'birthOn' (JSON name 'birth_on') was null") { person("""$personKeys, "birth_on": null""") }
        // Inside a role, animes is required even though characters may be an empty list.
        fails("Required value 'animes' missing") { person("""$personKeys, "roles": [{"characters": []}]""") }
    }
}
