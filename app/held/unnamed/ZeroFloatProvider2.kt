/*
 * A no-argument function that always returns 0; INSTANCE is shared.
 */
package unnamed

class ZeroFloatProvider(arity: Int) : LambdaBase(arity), () -> Float {
    override fun invoke(): Float {
        return 0.0f
    }

    companion object {
        @JvmField
        val INSTANCE = ZeroFloatProvider(0)
    }
}
