/*
 * Maps a MatchEvent3 entry to the key of its value, typed as Any?.
 */
package unnamed

val StateValueMapper: (MatchEvent3.Entry) -> Any? = { entry -> entry.value.key }
