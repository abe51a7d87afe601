package unnamed

/**
 * A composable lambda's body in Compose's compiled form: two arguments, then the composer and the
 * changed flags (what Compose's composableLambda wraps).
 */
interface ComposableFunction4 : (Any?, Any?, Any?, Any?) -> Any?
