/*
 * Two fixed Modifier values. Each is built by tk1.a from an anonymous q9e whose a() returns jrb.b
 * of an l1d made from the size plus the shared FadeExtent. The left variant pushes the second and
 * fourth l1d arguments out by the extent, and the right variant pushes out the first and third.
 * Neither uses direction.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifiers built from shapes that reach [FadeExtent] past the bounds on one axis.
 */
internal object EdgeFadeModifiers {

    internal val FadeExtent = 30f

    val LeftFadeModifier: Modifier = tk1.a(Modifier, object : q9e {
        override fun a(size: Long, direction: z49, density: mz4): jrb {
            // FadeExtent goes through density.s0 on every call, so the result follows the density
            // passed in.
            val extentPx = density.s0(FadeExtent)
            // With extentPx 60, wfe.e(size) 100 and wfe.c(size) 200, this gives l1d(0, -60, 100,
            // 260).
            return jrb.b(
                l1d(
                    0f,
                    -extentPx,
                    wfe.e(size),
                    wfe.c(size) + extentPx,
                ),
            )
        }
    })

    val RightFadeModifier: Modifier = tk1.a(Modifier, object : q9e {
        override fun a(size: Long, direction: z49, density: mz4): jrb {
            val extentPx = density.s0(FadeExtent)
            // The same numbers give l1d(-60, 0, 160, 200).
            return jrb.b(
                l1d(
                    -extentPx,
                    0f,
                    wfe.e(size) + extentPx,
                    wfe.c(size),
                ),
            )
        }
    })
}
