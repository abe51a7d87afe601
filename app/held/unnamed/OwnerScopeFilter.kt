/*
 * Returns true when the owner, cast to ObserverScope, is not valid.
 */
package unnamed

import kotlin.jvm.functions.Function1

object OwnerScopeFilter : LambdaImpl(1), Function1<Any?, Any?> {
    override fun invoke(owner: Any?): Any? {
        return !(owner as ObserverScope).isValid()
    }
}
