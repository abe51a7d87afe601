package unnamed

import com.google.android.gms.internal.measurement.zzmz

internal object UrlUtils : ValueProvider2 {
    override fun zza() = zzmz.zzad().toInt()

    // Packs start into the upper and end into the lower 32 bits.
    fun textRange(start: Int, end: Int): Long {
        // Both bounds must be non-negative, so the low half never carries a sign bit; e.g.
        // textRange(2, 5) is 0x0000000200000005.
        require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
        require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
        return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
    }

    fun appendUrl(url: Url, builder: StringBuilder) {
        with(builder) {
            append(url.protocol.name)
            when (url.protocol.name) {
                "file" -> {
                    appendFile(this, url.host, encodedPath(url))
                }

                "mailto" -> {
                    // Builds the user[:password]@ prefix; it is empty when user is null, and a
                    // password without a user is dropped.
                    val s = buildString {
                        val user = url.user
                        val password = url.password
                        if (user != null) {
                            append(user)
                            if (password != null) {
                                append(':')
                                append(password)
                            }

                            append("@")
                        }
                    }

                    appendMailto(this, s, url.host)
                }

                else -> {
                    append("://")
                    append(authority(url))

                    val path = encodedPath(url)
                    val parameters = url.parameters

                    val fb = url.trailingQuery

                    // A slash is added only before a non-blank path that lacks one; e.g. segments
                    // [a, b] encode to a/b and are written as /a/b.
                    if (path.isNotBlank() && !path.startsWith("/")) append('/')
                    append(path)
                    // trailingQuery keeps a bare ? even when there are no parameters.
                    if (!parameters.isEmpty() || fb) {
                        append("?")
                    }

                    // Each value gets its own key pair, and a key with no values is emitted once
                    // with a null value; e.g. {q: [1, 2], x: []} yields (q,1), (q,2), (x,null)
                    // before formatting.
                    parameters.entries()
                        .flatMap { (key, value) ->
                            if (value.isEmpty()) {
                                listOf(Pair(key, null))
                            } else {
                                value.map { Pair(key, it) }
                            }
                        }
                        .joinTo(this, "&", transform = QueryParameterFormatter)

                    if (url.fragment.isNotEmpty()) {
                        append('#')
                        append(url.fragment)
                    }
                }
            }
        }
    }

    fun appendFile(builder: StringBuilder, host: String, path: String) {
        with(builder) {
            append("://")
            append(host)

            if (!path.startsWith('/')) append('/')
            append(path)
        }
    }

    fun appendMailto(builder: StringBuilder, userInfo: String, host: String) {
        with(builder) {
            append(":")
            append(userInfo)
            append(host)
        }
    }

    fun coerceRange(range: Long, max: Int): Long {
        val rangeStart = (range shr 32).toInt()
        // E.g. textRange(3, 12) with max 10 clamps to textRange(3, 10); an input already in range
        // is returned as the same Long.
        val start = rangeStart.coerceIn(0, max)
        val rangeEnd = (range and 0xffffffffL).toInt()
        val end = rangeEnd.coerceIn(0, max)

        return if (start == rangeStart && end == rangeEnd) range else textRange(start, end)
    }

    fun authority(url: Url) = buildString {
        val user = url.user
        val password = url.password

        if (user != null) {
            append(user)
            if (password != null) {
                append(':')
                append(password)
            }
            append("@")
        }

        append(url.host)

        val port = url.port
        // Port 0, or the protocol's own default port, is left out of the authority.
        if (port != 0 && port != url.protocol.defaultPort) {
            append(":")
            append(port.toString())
        }
    }

    fun encodedPath(url: Url): String {
        val segments = url.pathSegments

        return when {
            segments.isEmpty() -> ""
            // A lone empty segment stands for the root path and is written as /.
            segments.size == 1 ->
                segments.first().let { if (it.isEmpty()) "/" else it }

            else -> segments.joinToString("/")
        }
    }

    /**
     * Inverse of encodedPath: e.g. /a/b splits into ["", a, b], which encodedPath joins back into
     * /a/b.
     */
    fun setEncodedPath(url: Url, value: String) {
        url.pathSegments =
            when {
                value.isBlank() -> emptyList()
                value == "/" -> UnicastPrivacyStatusResponse
                else -> value.split('/').toMutableList()
            }
    }
}
