/*
 * Each call evaluates source.getValue() anew and returns isNotInfinite on it, boxed as Any.
 */
package unnamed

public class SourceLambda(
    public val source: ValueSupplier
) : () -> Any {
    override fun invoke() = source.getValue().isNotInfinite()
}
