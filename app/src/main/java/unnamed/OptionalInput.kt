package unnamed

/** Another name for apollo3's Optional (an operation's input that may be left out). */
typealias OptionalInput<V> = com.apollographql.apollo3.api.Optional<V>
