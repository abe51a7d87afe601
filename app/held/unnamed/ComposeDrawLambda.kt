/*
 * Builds a ConditionalDrawBlock from both conditions, an outline at half the scope-derived size,
 * and a durationMs animator, then passes it to scope.
 */
package unnamed

class ComposeDrawLambda(val durationMs:Long, val condition:(() -> Boolean), val condition2:Boolean) : LambdaImpl(1), Function1<a91, Any?> {
	operator override fun invoke(scope: a91): Any? {
		val cntxt = scope.a.d()
		val size = wfe.e(cntxt)
		// The radius is half the size, so a size of 48 becomes 24.0.
		val span = circleOutline(scope, size / 2.0F)
		val animator = xn1.a.a(5, durationMs)

		val block = ConditionalDrawBlock(condition, condition2, span, animator)
		return scope.a(block)
	}
}
