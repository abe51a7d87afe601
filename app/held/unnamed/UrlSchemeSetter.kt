/*
 * Function object that sets the first UrlBuilder to the WS protocol and that protocol's default
 * port; it ignores the second builder.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UrlSchemeSetter(arity: Int) : Lambda<Unit>(arity), (UrlBuilder, UrlBuilder) -> Unit {
    override fun invoke(p1: UrlBuilder, p2: UrlBuilder) {
        p1.protocol = UrlProtocol.WS
        p1.port = UrlProtocol.WS.defaultPort
    }

    companion object {
        @JvmField
        val INSTANCE = UrlSchemeSetter(2)
    }
}
