package org.cyvolor.shikiapp.network

import com.apollographql.apollo.ApolloClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.cyvolor.shikiapp.models.data.PairJsonAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/**
 * The site's REST and GraphQL clients. The site's address is the system property shiki.url, the
 * real site by default.
 */
object NetworkClient {
    val url: String = System.getProperty("shiki.url", "https://shikimori.one")

    /**
     * Moshi tries adapters in the order they are added, so PairJsonAdapter handles Pair<String,
     * Int> before reflection.
     */
    val moshi: Moshi = Moshi.Builder().add(PairJsonAdapter()).add(KotlinJsonAdapterFactory()).build()

    /**
     * The trailing slash makes relative paths such as topics/{id} resolve under /api/.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("$url/api/")
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * GraphQL is served by the same site, at /api/graphql.
     */
    val apollo: ApolloClient = ApolloClient.Builder().serverUrl("$url/api/graphql").build()

    val profile: ProfileApi = retrofit.create()

    val content: ContentApi = retrofit.create()

    /**
     * The REST API's image paths are site-relative; GraphQL's are absolute and stay as they are.
     */
    fun image(path: String?): String? = if (path?.startsWith("/") == true) url + path else path
}
