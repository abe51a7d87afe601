/*
 * Composable wrapper that either skips, or passes a value read from the composer and the wrapped
 * content on to another composable.
 */
package unnamed

class ThemedContentLambda constructor(private val content: (wm3, Int) -> Unit) : Function2<wm3, Int, Unit> {
	override fun invoke(composer: wm3, changed: Int) {
		// A value of 2 in the low two bits means no inputs changed; if the composer also allows
		// skipping, the previous output is kept.
		if ((changed and 3) == 2 && composer.i()) {
			composer.E()
		} else {
			arf.a(
				(composer.I(m9g.b) as k9g).k,
				ai3.c(-1567914264, ContentLambda(content), composer),
				composer,
				48
			)
		}
	}
}
