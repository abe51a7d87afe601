/*
 * Gson reads only the id from a thread-creation response into this record.
 */
package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class CreateThreadResponse(
    @SerializedName("id") val id: String? = null
)
