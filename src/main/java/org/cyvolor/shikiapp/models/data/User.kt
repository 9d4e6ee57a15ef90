/*
 * A site user as comments and news embed them. The avatar may be null.
 */
package org.cyvolor.shikiapp.models.data

data class User(
    val id: Long,
    val nickname: String,
    val avatar: String?
)
