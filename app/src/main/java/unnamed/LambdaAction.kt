/*
 * Runs the wrapped action on every invoke and then returns true.
 */
package unnamed

import kotlin.jvm.functions.Function0

class LambdaAction(val action: Function0<Unit>) : LambdaImpl(0), Function0<Any> {
    override fun invoke(): Boolean { action(); return true }
}
