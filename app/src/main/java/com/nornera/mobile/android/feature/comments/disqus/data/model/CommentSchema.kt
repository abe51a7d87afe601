/*
 * Gson maps one comment's JSON into this record, which links it to its thread, author and parent
 * comment by id strings.
 */
package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class CommentSchema(
    @SerializedName("id") val id: String? = null,
    @SerializedName("thread") val threadId: String? = null,
    @SerializedName("author") val authorSchema: AuthorSchema? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("raw_message") val rawMessage: String? = null,
    @SerializedName("createdAt") val createdAtDateIso: String? = null,
    @SerializedName("parent") val parentId: String? = null,
    @SerializedName("likes") val likes: Int? = null,
    @SerializedName("dislikes") val dislikes: Int? = null,
    @SerializedName("isAtFlagLimit") val isAtFlagLimit: Boolean? = null
)
