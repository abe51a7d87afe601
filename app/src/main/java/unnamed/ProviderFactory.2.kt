package unnamed

/**
 * Creates a new [PiecewiseInterpolator] on each call.
 */
object ProviderFactory : Function0<Any> {

    /**
     * A new instance is returned on every call. Callers must cast it, since the type is Any.
     */
    override fun invoke(): Any {
        return PiecewiseInterpolator()
    }
}
