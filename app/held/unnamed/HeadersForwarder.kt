/*
 * Forwards one header to sink, skipping Content-Length and Content-Type. Names in
 * MultiValueHeaders.names are sent once per value, Cookie values are joined with "; ", and any
 * others with ",", so Accept with a and b gives "a,b".
 */
package unnamed

internal class HeadersForwarder(
    val sink: Function2<String, String, Unit>
) : LambdaImpl(2), Function2<String, List<String>, Unit> {
    override operator fun invoke(name: String, list: List<String>) {
        when {
            "Content-Length" != name && "Content-Type" != name -> {
                when {
                    // Checked before Cookie, so a Cookie listed here would be sent per value.
                    MultiValueHeaders.names.contains(name) -> {
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            sink(name, iterator.next())
                        }
                    }
                    "Cookie" == name -> {
                        sink(name, list.joinToString("; "))
                    }
                    else -> {
                        sink(name, list.joinToString(","))
                    }
                }
            }

        }
    }
}
