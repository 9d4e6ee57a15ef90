package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

/**
 * A news topic; createdAt is the site's ISO-8601 time, htmlFooter holds the image links.
 */
data class News(
    val id: Long,
    @Json(name = "topic_title") val topicTitle: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "html_body") val htmlBody: String,
    @Json(name = "html_footer") val htmlFooter: String?,
    val user: User
)
