/*
 * Holds one cached composable lambda whose body draws a default color source, unless Compose
 * reports that nothing changed.
 */
package unnamed

object ComposableContentHolder {
    val composableContent: ComposableLambda = ComposableLambda(603033317, PlaceholderContent, false)

    object PlaceholderContent : ComposableFunction3 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            val composer = p2 as Composer
            // When the masked flags equal 16 and the composer is skipping, the previous output is
            // reused.
            if ((p3 as Number).toInt() and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MenuButtonConstants.ColorSource(false, null, composer, 0, 3)
            }
            return Unit
        }
    }
}
