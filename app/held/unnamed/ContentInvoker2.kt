/*
 * Compose content lambda: unless Compose allows skipping, it emits ErrorState with null, 0L and a
 * ContentAction wrapping content.
 */
package unnamed

class ContentInvoker2(
    val content: LifecycleUtils,
) : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun apply(
        decorator: ModifierDecorator,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the flags under mask 0x51 equal 16 and the composer is skipping.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            ErrorState(
                null,
                0L,
                ContentAction(content),
                composer,
                0,
                3,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
