/*
 * Declares shared sentinel values: a three-argument no-op function, and BracketedString tokens
 * labelled for registration, completion, cancellation, no result and a parameter clause.
 */
package unnamed

val NOOP_FUNCTION = NoopFunction3

val STATE_REG_TOKEN = BracketedString("STATE_REG")

val STATE_COMPLETED_TOKEN = BracketedString("STATE_COMPLETED")

val STATE_CANCELLED_TOKEN = BracketedString("STATE_CANCELLED")

val NO_RESULT_TOKEN = BracketedString("NO_RESULT")

val PARAM_CLAUSE_TOKEN = BracketedString("PARAM_CLAUSE_0")

// Ignores its three arguments and always returns null.
object NoopFunction3 : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = null
}
