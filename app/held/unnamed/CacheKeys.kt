/*
 * Picks a composable value provider or a constant fallback, and builds a cache key for a ParsedUrl
 * as an optional query/user prefix followed by the host. The port is added only when it is nonzero
 * and differs from the protocol default.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun selectState(
		enabled: Boolean,
		provider: @Composable () -> ValueProvider5<*>,
		fallback: Float?
): ValueProvider5<*> {
	return when {
		enabled -> provider()
		else -> StateFactory3.create { fallback }
	}
}

internal fun ParsedUrl.cacheKeyOf(): String {
	val result = StringBuilder()

	// Optional "query:user@" prefix
	val auth = StringBuilder()
	val query = lazyQuery.value as String?
	val user = lazyUser.value as String?
	if (query != null) {
		auth.append(query)
		if (user != null) {
			auth.append(':')
			auth.append(user)
		}
		auth.append("@")
	}
	// With query "q" and user "u" the prefix is "q:u@", with only query it is "q@", and without a
	// query the user is dropped.
	result.append(auth.toString())
	val port = this.port
	val host = this.host
	// The port is only appended when it is set and differs from the protocol's default
	if (port != 0 && port != protocol.defaultPort) {
		result.append(
				"$host:${
					when {
						port == 0 -> null
						else -> port
					} ?: protocol.defaultPort
				}"
		)
	} else {
		result.append(host)
	}
	return result.toString()
}
