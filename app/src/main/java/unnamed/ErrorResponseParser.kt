/*
 * Pulls an error response wrapper out of an exception, or null when there is none.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.ResponseWrapper

internal interface ErrorResponseParser {
    fun parseError(e: Exception): ResponseWrapper<*>?
}
