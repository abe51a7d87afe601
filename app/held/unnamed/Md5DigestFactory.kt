/*
 * Supplies a newly constructed Md5Digest on each invocation, never a shared one.
 */
package unnamed

object Md5DigestFactory : Function0<Md5Digest> {
    override fun invoke() = Md5Digest()
}
