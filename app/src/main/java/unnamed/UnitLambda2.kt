/*
 * Shared zero-argument function object that does nothing and returns Unit.
 */
package unnamed

object UnitLambda2 : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        return
    }
}
