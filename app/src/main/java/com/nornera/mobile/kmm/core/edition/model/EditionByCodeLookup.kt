package com.nornera.mobile.kmm.core.edition.model

/**
 * Given a valid edition code returns the corresponding Edition enum, otherwise null.
 */
class EditionByCodeLookup(private val companion: Edition.Companion) : (String) -> Edition? {
    /**
     * Exact, case-sensitive match. The first entry wins if codes repeat, and null is returned when
     * none match.
     */
    override fun invoke(editionCode: String): Edition? =
        Edition.entries
            .find { edition
                ->
            edition.code == editionCode
        }
}
