/*
 * Holds one KeyedComposableLambda, with key 1610090082, whose body draws the ic_check drawable at
 * SizeFactory.uniformSize(20) with LocalColorScheme.f.
 */
package unnamed

internal object ComposableHolder3 {
    val composableContent: KeyedComposableLambda = KeyedComposableLambda(
        1610090082,
        ComposableContentLambda,
        false,
    )

    object ComposableContentLambda : Function2<Composer, Int, Unit> {
        override fun invoke(
            p1: Composer,
            p2: Int,
        ) {
            // The icon is drawn unless the masked flags equal 2 and p1.i() is true, in which case
            // p1.E() runs instead; p2 = 3 masks to 3, so it draws.
            if ((p2 and 0b1011) != 2 || !p1.i()) {
                ComposableSingletons16.DrawableIcon(
                    com.nornera.mobile.android.common.ui.R.drawable.ic_check,
                    SizeFactory.uniformSize(20),
                    LocalColorScheme.f,
                    null,
                    null,
                    p1,
                    0b110000000000000,
                    0b1000,
                )
            } else {
                p1.E()
            }
        }
    }

}
