package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The property names differ from some JSON keys: "thread" fills threadId, "parent" fills parentId
 * and "createdAt" fills createdAtDateIso. Every field defaults to null.
 */
@Keep
internal data class CommentSchema(
    @JsonName("id") val id: String? = null,
    @JsonName("thread") val threadId: String? = null,
    @JsonName("author") val authorSchema: AuthorSchema? = null,
    @JsonName("message") val message: String? = null,
    @JsonName("raw_message") val rawMessage: String? = null,
    @JsonName("createdAt") val createdAtDateIso: String? = null,
    @JsonName("parent") val parentId: String? = null,
    @JsonName("likes") val likes: Int? = null,
    @JsonName("dislikes") val dislikes: Int? = null,
    @JsonName("isAtFlagLimit") val isAtFlagLimit: Boolean? = null
)
