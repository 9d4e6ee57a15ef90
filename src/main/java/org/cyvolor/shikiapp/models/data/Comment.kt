/*
 * A REST comment, with two snake_case keys mapped to camel-case fields.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class Comment(
    val id: Long,
    @Json(name = "html_body") val htmlBody: String,
    @Json(name = "created_at") val createdAt: String,
    val user: User
)
