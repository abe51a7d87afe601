/*
 * Holds five composable lambdas as shared singletons, each wrapped in a ComposableLambdaHolder
 * with a fixed key. The init block touches ComposableLambdaSupport.shared before any holder is
 * built. Each lambda first checks its changed flags together with composer.skipping, and skips to
 * the group end when both allow it. lambda4 and lambda5 do nothing beyond that check, so they emit
 * no content.
 */
package unnamed

object ComposableSingletons6 {
    init {
        ComposableLambdaSupport.shared
    }

    val lambda1 = ComposableLambdaHolder(
        -1303509438,
        ComposableFunction3<ModifierFactory, Composer, Int, Unit> { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                iconButtonWithState(false, null, composer, 0, 3)
            }
        },
        false,
    )

    val lambda2 = ComposableLambdaHolder(
        -314599989,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppLogo(composer, 0)
            }
        },
        false,
    )

    val lambda3 = ComposableLambdaHolder(
        -1906675095,
        ComposableFunction3<ModifierFactory, Composer, Int, Unit> { scope, composer, changed ->
            var flags = changed
            // While these bits of flags are still zero, they are filled with 4 if the composer
            // reports that scope changed and 2 otherwise. The skip check below then reflects
            // whether scope moved.
            if ((flags and 0xe) == 0) {
                flags = flags or (if (composer.changed(scope)) 4 else 2)
            }
            if ((flags and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MatchNotificationsTopBarWithState(scope, composer, flags and 0xe)
            }
        },
        false,
    )

    val lambda4 = ComposableLambdaHolder(
        -1943525915,
        ComposableFunction3<ModifierFactory, Composer, Int, Unit> { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false,
    )

    val lambda5 = ComposableLambdaHolder(
        1576763984,
        ComposableFunction3<ModifierFactory, Composer, Int, Unit> { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false,
    )
}
