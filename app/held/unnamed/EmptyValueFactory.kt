/*
 * Singleton zero-argument function; each call returns ContentColorProvider.instance.
 */
package unnamed

object EmptyValueFactory : LambdaBase(0), () -> Any {
    override fun invoke(): Any {
        return ContentColorProvider.instance
    }
}
