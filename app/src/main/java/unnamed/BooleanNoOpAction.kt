/*
 * Singleton action that accepts a boolean and does nothing with it.
 */
package unnamed

object BooleanNoOpAction : (Boolean) -> Unit {

    override fun invoke(globalConfig: Boolean) {
        // no-op
    }
}
