/*
 * Declares the REST calls tied to the signed-in user: finding out who they are, and adding or
 * removing a favourite.
 */
package org.cyvolor.shikiapp.network

import org.cyvolor.shikiapp.models.data.User
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Calls made as the signed-in user.
 */
interface ProfileApi {
    @GET("users/whoami")
    suspend fun whoAmI(): User

    /**
     * linkedType and linkedId fill the path. Neither call returns a body.
     */
    @POST("favorites/{linked_type}/{linked_id}")
    suspend fun addFavourite(@Path("linked_type") linkedType: String, @Path("linked_id") linkedId: Long)

    @DELETE("favorites/{linked_type}/{linked_id}")
    suspend fun deleteFavourite(@Path("linked_type") linkedType: String, @Path("linked_id") linkedId: Long)
}
