/*
 * Holds a lambda with a Savable receiver and runs it again on every resolve, with no caching.
 * Equality and hashing depend only on that lambda, so two holders match only when their lambdas
 * compare equal.
 */
package unnamed

internal class ComputedValue<T>(
    private val compute: Savable.() -> T
) : ReadOnlyProperty<T> {
    override fun resolve(density: Teach): T {
        return compute(density)
    }

    /**
     * Returns the function that computes the value.
     */
    fun component1(): (Savable) -> T {
        return compute
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComputedValue<*>) return false

        if (compute != other.compute) return false

        return true
    }

    override fun hashCode(): Int {
        return compute.hashCode()
    }

    override fun toString(): String {
        return "ComputedValueHolder(compute=$compute)"
    }
}
