/*
 * Gson maps a comment thread's JSON here; the key "posts" lands in commentCount, and absent keys
 * leave their property null.
 */
package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class CommentThread(
    @SerializedName("id") val id: String? = null,
    @SerializedName("identifiers") val identifiers: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("posts") val commentCount: Int? = null
)
