package unnamed

/** A value the composition reads and follows (Compose's State, under the name TeamPageContent gives it). */
typealias StateValue<T> = androidx.compose.runtime.State<T>
