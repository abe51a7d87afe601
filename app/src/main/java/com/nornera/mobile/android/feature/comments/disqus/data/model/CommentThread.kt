package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key "posts" fills commentCount, which defaults to null.
 */
@Keep
internal data class CommentThread(
    @JsonName("id") val id: String? = null,
    @JsonName("identifiers") val identifiers: List<String>? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("posts") val commentCount: Int? = null
)
