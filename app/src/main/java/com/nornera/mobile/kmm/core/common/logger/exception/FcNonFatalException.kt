/*
 * Exception wrapping an error source; its message combines the source's name, code() and optional
 * extra text.
 */
package com.nornera.mobile.kmm.core.common.logger.exception

import unnamed.NonFatalErrorSource

data class FcNonFatalException(
    val error: NonFatalErrorSource,
    val additionalMessage: String = "",
    override val cause: Throwable? = null
) : Exception("${error.name} (code: ${error.code()}): $additionalMessage", cause)
