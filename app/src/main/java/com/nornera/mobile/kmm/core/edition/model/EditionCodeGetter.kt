package com.nornera.mobile.kmm.core.edition.model

/**
 * Retrieves the code of a given Edition enum variable
 */
object EditionCodeGetter : (Edition) -> String? {
    /**
     * Null when the edition has no code, so callers must handle a missing code.
     */
    override fun invoke(edition: Edition): String? = edition.code
}
