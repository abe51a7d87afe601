/*
 * Keeps eight ComposableLambda instances, each with a fixed key. Six take only a composer and a
 * changed mask and do no work beyond the skip check. lambda-C and lambda-G also take a
 * StateHolder7 scope and pass it to StateHolderContent.render unless they can skip.
 */
package unnamed

// Cached content lambdas; each one skips its body while the composer reports no changes.
object ComposableSingletons4 {
    @JvmField
    val `lambda-A` = ComposableLambda(
        20777959,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                // Skips only when the two lowest bits of changed equal 2 and the composer is
                // skipping; for example, changed 6 gives 6 and 3 = 2.
                composer.skipToGroupEnd()
            }
        },
        false)

    @JvmField
    val `lambda-B` = ComposableLambda(
        -212732681,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false)

    @JvmField
    val `lambda-C` = ComposableLambda(
        2086581188,
        { scope: StateHolder7, composer: Composer, changed: Int ->
            var dirty = changed
            // When the bits valued 2 and 4 are both clear, the scope's status is unknown, so
            // composer.changed(scope) decides: 4 if it changed, 2 if not.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(scope)) 4 else 2
            }
            // 0x13 is 19, so skipping needs the bits valued 16 and 2 set and the bit valued 1
            // clear. Changed 16 with an unchanged scope gives dirty 18, and 18 and 19 = 18, so it
            // skips; changed 0 gives dirty 2 and always renders.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the bits valued 2, 4 and 8 of dirty (and 0xe) are passed on to render.
                StateHolderContent.render(scope, null, null, composer, dirty and 0xe, 6)
            }
        },
        false)

    @JvmField
    val `lambda-D` = ComposableLambda(
        10046167,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false)

    @JvmField
    val `lambda-E` = ComposableLambda(
        2069405901,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false)

    @JvmField
    val `lambda-F` = ComposableLambda(
        -231850563,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false)

    @JvmField
    val `lambda-G` = ComposableLambda(
        -147687984,
        { scope: StateHolder7, composer: Composer, changed: Int ->
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(scope)) 4 else 2
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                StateHolderContent.render(scope, null, null, composer, dirty and 0xe, 6)
            }
        },
        false)

    @JvmField
    val `lambda-H` = ComposableLambda(
        -900670499,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false)
}
