/*
 * Wraps a parsed API reply, keeping the generic payload beside the numeric status code that
 * isResponseSuccessful checks.
 */
package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import unnamed.DisqusErrorCode as ErrorCode
import com.google.gson.annotations.SerializedName

@Keep
internal data class ResponseWrapper<T>(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("response") val response: T? = null
) {
    fun isResponseSuccessful(): Boolean {
        val responseCode = code
        // Loads the error code enum; the check itself compares against 0.
        val errorCode = ErrorCode.MISSING_OR_INVALID_ARGUMENT

        // A missing code (null) counts as failure; only a code of exactly 0 counts as success.
        return responseCode != null && responseCode == 0
    }
}
