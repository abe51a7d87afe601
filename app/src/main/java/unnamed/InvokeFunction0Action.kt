/*
 * Singleton action that runs whatever no-argument function it is given.
 */
package unnamed

object InvokeFunction0Action : (() -> Unit) -> Unit {

    override fun invoke(globalConfig: () -> Unit) {

        globalConfig()
    }
}
