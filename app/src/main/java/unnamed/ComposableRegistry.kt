/*
 * Shared mutable map from string keys to composable content functions.
 */
package unnamed

public object ComposableRegistry {
    @JvmField
    public val registry:
        HashMap<String, QuadFunction<String, HashMap<String, String>, Composer, Int, Unit>> =
        hashMapOf()
}
