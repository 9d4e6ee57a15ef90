// Stand-in for the site's REST and GraphQL API, which can't be had here: a small server on
// 127.0.0.1 that answers only the calls the app makes, computing each answer from the request and
// from stubs/data.json. Sign-in is not rebuilt: it answers as the data file's one user.
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLObjectType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO

typealias Item = Map<String, Any?>

object StandIn {
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data = normalize(json.fromJson(File("stubs/data.json").readText())) as Item

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String) = data[name] as List<Item>

    private val animes = list("animes")
    private val mangas = list("mangas")
    private val ranobe = list("ranobe")
    private val characters = list("characters")
    private val people = list("people")
    private val topics = list("topics")

    /** Favourites of the signed-in user, as "Anime/1"; kept while the process lives. */
    private val favourites = mutableSetOf<String>()

    private var server: HttpServer? = null
    private var port = 0
    val url get() = "http://127.0.0.1:$port"

    /**
     * Starts the server (again on the same port after [stop]) and points the app at it through
     * the system property shiki.url.
     */
    @Synchronized
    fun start(): String {
        if (server == null) server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                try {
                    answer(exchange)
                } finally {
                    exchange.close()
                }
            }
            executor = Executors.newCachedThreadPool()
            start()
            port = address.port
        }
        System.setProperty("shiki.url", url)
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val body = exchange.requestBody.readBytes().decodeToString()
        val (type, bytes) = when {
            path.startsWith("/system/") -> "image/png" to image(path)
            path == "/api/graphql" -> "application/json" to json.toJson(graphql(body)).toByteArray()
            else -> "application/json" to rest(exchange.requestMethod, path.removePrefix("/api/").split("/"), query)
                ?.let { json.toJson(it).toByteArray() }
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private fun rest(method: String, path: List<String>, query: Map<String, String>): Any? {
        val id = path.getOrNull(1)
        // Unlike the site, which lists anime at /api/animes and answers /api/mangas/<id> and
        // /api/users/<id> with that one entry, this stub gives a 404 for animes without an id,
        // returns a page of the whole list for a manga or ranobe id, and answers users only for
        // whoami.
        return when (path[0]) {
            "topics" -> if (id == null) page(topics.filter { it["forum"] == query["forum"] }, query).map(::topic)
                else byId(topics, id)?.let(::topic)
            "comments" -> page(list("comments").filter { it["commentable_id"].toString() == query["commentable_id"] }, query)
                .map { it + ("user" to data["user"]) }
            "animes" -> byId(animes, id)?.let { short("animes", it) + ("favoured" to ("Anime/$id" in favourites)) }
            "mangas" -> page(mangas, query).map { short("mangas", it) }
            "ranobe" -> page(ranobe, query).map { short("ranobe", it) }
            "characters" -> byId(characters, id)?.let(::character)
            "people" -> byId(people, id)?.let(::person)
            "calendar" -> list("calendar").map { it + ("anime" to short("animes", byId(animes, it["anime_id"])!!)) }
            "users" -> data["user"].takeIf { id == "whoami" }
            "favorites" -> "${path[1]}/${path[2]}".let { key ->
                if (method == "POST") favourites.add(key) else favourites.remove(key)
                // Any method but POST removes the key here, whereas the site removes favourites
                // with DELETE, and success is true even when nothing changed.
                mapOf("success" to true)
            }
            else -> null
        }
    }

    /** The footer's site-relative links get this server's address, as the site's footers are absolute. */
    private fun topic(topic: Item) = topic + ("user" to data["user"]) +
        ("html_footer" to (topic["html_footer"] as String).replace("=\"/", "=\"$url/"))

    /** A short REST entry: its image path is site-relative, as the site's REST API gives it. */
    private fun short(kind: String, item: Item) = mapOf(
        "id" to item["id"], "name" to item["name"], "russian" to item["russian"],
        "image" to mapOf("original" to imagePath(kind, item)), "url" to "/$kind/${item["id"]}"
    )

    private fun imagePath(kind: String, item: Item) = "/system/$kind/original/${item["id"]}.png"

    private fun character(character: Item) = short("characters", character) + mapOf(
        "altname" to character["synonyms"].let { it as List<*> }.firstOrNull(),
        "japanese" to character["japanese"],
        "description_html" to character["description_html"],
        "description" to (character["description_html"] as String?)?.replace(Regex("<[^>]+>"), ""),
        "favoured" to ("Character/${character["id"]}" in favourites),
        "seyu" to ids(character["seyu_ids"], people).map { short("people", it) },
        "animes" to animes.filter { character["id"] in (it["character_ids"] as List<*>) }.map { short("animes", it) }
    )

    /** Works are the anime a person made or voiced a character of; roles, the characters voiced. */
    private fun person(person: Item): Item {
        val voiced = characters.filter { person["id"] in (it["seyu_ids"] as List<*>) }
        val works = animes.filter { anime ->
            person["id"] in (anime["person_ids"] as List<*>) ||
                voiced.any { it["id"] in (anime["character_ids"] as List<*>) }
        }
        return short("people", person) + person.filterKeys { it in setOf("japanese", "job_title", "birth_on") } + mapOf(
            "works" to works.map { mapOf("anime" to short("animes", it)) },
            "roles" to listOf(mapOf(
                "characters" to voiced.map { short("characters", it) },
                "animes" to works.filter { anime -> voiced.any { it["id"] in (anime["character_ids"] as List<*>) } }
                    .map { short("animes", it) }
            )),
            "groupped_roles" to listOf(listOf(person["job_title"], works.size)),
            "seyu" to voiced.isNotEmpty(),
            "person_favoured" to ("Person/${person["id"]}" in favourites)
        )
    }

    private fun byId(items: List<Item>, id: Any?) = items.find { it["id"].toString() == id.toString() }

    private fun ids(ids: Any?, items: List<Item>) = (ids as List<*>).mapNotNull { byId(items, it) }

    private fun page(items: List<Item>, query: Map<*, *>): List<Item> {
        val limit = (query["limit"] ?: 20).toString().toInt()
        return items.drop(((query["page"] ?: 1).toString().toInt() - 1) * limit).take(limit)
    }

    /** A solid poster whose colour comes from its path. */
    private fun image(path: String): ByteArray {
        val image = BufferedImage(96, 136, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run {
            color = Color(path.hashCode() and 0xffffff)
            fillRect(0, 0, image.width, image.height)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private val graphql by lazy {
        val poster = DataFetcher { env ->
            val kind = when ((env.parentType as GraphQLObjectType).name) {
                "Anime" -> "animes"
                "Manga" -> "mangas"
                "Person" -> "people"
                else -> "characters"
            }
            mapOf("originalUrl" to url + imagePath(kind, env.item))
        }
        val description = DataFetcher { env -> env.item["description_html"] }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .type("Query") {
                it.dataFetcher("animes") { env -> page(animes(env.arguments), env.arguments) }
                    .dataFetcher("characters") { env ->
                        val ids = env.getArgument<List<String>>("ids")
                        page(characters.filter { (ids == null || it["id"].toString() in ids) && matches(it, env.arguments) }, env.arguments)
                    }
            }
            .type("Anime") {
                it.dataFetcher("poster", poster).dataFetcher("descriptionHtml", description)
                    .dataFetcher("topic") { env -> mapOf("id" to env.item["topic_id"]) }
                    .dataFetcher("related") { env ->
                        (env.item["related"] as List<*>).map { related ->
                            related as Item
                            mapOf(
                                "relationRussian" to related["relation_russian"],
                                "anime" to related["anime_id"]?.let { id -> byId(animes, id) },
                                "manga" to related["manga_id"]?.let { id -> byId(mangas, id) }
                            )
                        }
                    }
                    .dataFetcher("personRoles") { env -> ids(env.item["person_ids"], people).map { mapOf("person" to it) } }
                    .dataFetcher("characterRoles") { env ->
                        ids(env.item["character_ids"], characters).map { mapOf("character" to it) }
                    }
            }
            .type("Character") { it.dataFetcher("poster", poster).dataFetcher("descriptionHtml", description) }
            .type("Manga") { it.dataFetcher("poster", poster) }
            .type("Person") { it.dataFetcher("poster", poster) }
            .build()
        val schema = SchemaParser().parse(File("stubs/schema.graphqls"))
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(schema, wiring)).build()
    }

    private val DataFetchingEnvironment.item get() = getSource<Item>()!!

    private fun matches(item: Item, arguments: Map<String, Any?>) = (arguments["search"] as String?)?.let { search ->
        listOf(item["name"], item["russian"]).any { (it as String?)?.contains(search, ignoreCase = true) == true }
    } ?: true

    /** The anime filters: search, kind, status and ids, in the given order. */
    private fun animes(arguments: Map<String, Any?>): List<Item> {
        val ids = (arguments["ids"] as String?)?.split(",")
        val found = animes.filter { anime ->
            matches(anime, arguments) && (ids == null || anime["id"].toString() in ids) &&
                listOf("kind", "status").all { arguments[it] == null || arguments[it] == anime[it] }
        }
        return when (arguments["order"]) {
            "ranked" -> found.sortedByDescending { (it["score"] as Number).toDouble() }
            "popularity" -> found.sortedBy { (it["popularity"] as Number).toLong() }
            "name" -> found.sortedBy { it["name"] as String }
            "aired_on" -> found.sortedByDescending { it["aired_on"] as String }
            else -> found
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun graphql(body: String): Any {
        val request = normalize(json.fromJson(body)) as Item
        return graphql.execute(
            ExecutionInput.newExecutionInput(request["query"] as String)
                .operationName(request["operationName"] as String?)
                .variables(request["variables"] as Item? ?: emptyMap())
        ).toSpecification()
    }

    /** JSON numbers come as Double; whole ones become Long. */
    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1 == 0.0) value.toLong() else value
        is List<*> -> value.map(::normalize)
        is Map<*, *> -> value.mapValues { normalize(it.value) }
        else -> value
    }
}
