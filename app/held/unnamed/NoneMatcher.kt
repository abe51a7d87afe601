/*
 * A codec that matches no holder and fails if asked to decode anything.
 */
package unnamed

object NoneMatcher : MessageCodec() {
    override fun matches(holder: SupplierHolder<*>): Boolean {
        return false
    }

    override fun decode(value: DeferredValue2): Any {
        throw IllegalStateException("")
    }
}
