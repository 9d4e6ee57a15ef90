/*
 * Declares the REST endpoints the app reads. Retrofit resolves them against the API base URL, and
 * Moshi turns the bodies into the data classes.
 */
package org.cyvolor.shikiapp.network

import org.cyvolor.shikiapp.models.data.AnimeWork
import org.cyvolor.shikiapp.models.data.CalendarEntry
import org.cyvolor.shikiapp.models.data.Character
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.data.Manga
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.models.data.Person
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The site's catalogue, news and comments; page counts from 1.
 */
interface ContentApi {
    /**
     * The forum filter is fixed in the path, and page and limit are appended as query values.
     */
    @GET("topics?forum=news")
    suspend fun news(@Query("page") page: Int, @Query("limit") limit: Int): List<News>

    @GET("topics/{id}")
    suspend fun topic(@Path("id") id: Long): News

    /**
     * Retrofit leaves out null query values, so a null topicId drops commentable_id from the URL.
     */
    @GET("comments?commentable_type=Topic")
    suspend fun comments(
        @Query("commentable_id") topicId: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): List<Comment>

    /**
     * Only favoured is used from this call, since the anime's other fields come from GraphQL.
     */
    @GET("animes/{id}")
    suspend fun anime(@Path("id") id: String): AnimeWork

    @GET("mangas")
    suspend fun mangas(@Query("page") page: Int, @Query("limit") limit: Int): List<Manga>

    /**
     * Ranobe entries share Manga's shape.
     */
    @GET("ranobe")
    suspend fun ranobe(@Query("page") page: Int, @Query("limit") limit: Int): List<Manga>

    @GET("characters/{id}")
    suspend fun character(@Path("id") id: String): Character

    /**
     * The id is a Long here, so the GraphQL string id is converted before navigation.
     */
    @GET("people/{id}")
    suspend fun person(@Path("id") id: Long): Person

    @GET("calendar")
    suspend fun calendar(): List<CalendarEntry>
}
