package unnamed

import org.koin.core.qualifier.StringQualifier

// Koin's ScopeRegistry under the name the app uses (app/held/unnamed/ScopeRegistry.kt is a copy of it).
typealias ScopeRegistry = org.koin.core.registry.ScopeRegistry

/** Koin's root scope qualifier "_root_" (Koin keeps its own internal). */
val org.koin.core.registry.ScopeRegistry.Companion.rootScopeQualifier: StringQualifier get() = StringQualifier("_root_")
