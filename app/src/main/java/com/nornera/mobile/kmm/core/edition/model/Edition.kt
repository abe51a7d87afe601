package com.nornera.mobile.kmm.core.edition.model

/** The news editions; [code] is the edition as the GraphQL API takes it (EditionScalar). */
enum class Edition(val code: String) {
    International("international"),
    Germany("de");

    companion object
}
