/*
 * Gson maps a vote reply here, holding the id and the vote as an integer.
 */
package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class VoteResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("vote") val vote: Int? = null
)
