/*
 * A zero-arity function whose shared INSTANCE creates a new Sha256Digest on every call.
 */
package unnamed

class ObjectFactory3 (arity: Int) :
    LambdaImpl<Sha256Digest>(arity), () -> Sha256Digest {
    override fun invoke(): Sha256Digest {
        return Sha256Digest()
    }

    companion object {
        val INSTANCE = ObjectFactory3(0)
    }
}
