package unnamed

/** The app's files name apollo3's CompiledField without its import (built by MatchSchemaTypes' CompiledField(...)). */
typealias CompiledField = com.apollographql.apollo3.api.CompiledField
