/*
 * A shared no-op lambda for any place that needs a PlacementTarget.Scope block.
 */
package unnamed

val IgnoreResultLambda: PlacementTarget.Scope.() -> Unit = {}
