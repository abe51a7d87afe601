package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The "id" and "vote" fields both default to null, so callers must handle either missing.
 */
@Keep
internal data class VoteResponse(
    @JsonName("id") val id: String? = null,
    @JsonName("vote") val vote: Int? = null
)
