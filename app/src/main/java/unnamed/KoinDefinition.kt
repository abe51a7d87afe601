package unnamed

// Koin's KoinDefinition (module and factory of one definition); app/held/unnamed/KoinDefinition.kt is a copy of it.
typealias KoinDefinition<R> = org.koin.core.definition.KoinDefinition<R>
