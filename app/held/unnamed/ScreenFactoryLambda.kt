/*
 * Function object that ignores its arguments and builds a screen from the stored config.
 */
package unnamed

class ScreenFactoryLambda(
    private val config: ScreenConfig
) : (ScreenArgs) -> Any {
    override fun invoke(p1: ScreenArgs): Any = constructScreenMapCanvas(config)
}
