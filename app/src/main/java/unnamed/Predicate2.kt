/*
 * Sealed tree of predicate forms: a wrapped value, match-all and match-none constants, negation,
 * and conjunction and disjunction.
 */
package unnamed

sealed class Predicate2<T> {
    data class Element<T : Any>(
        val value: T
    ): Predicate2<T>()

    object MatchAllPredicate: Predicate2<Nothing>()

    object MatchNonePredicate: Predicate2<Nothing>()

    data class Not<T>(
        val operand: Predicate2<T>
    ): Predicate2<T>()

    /**
     * Because operands is an Array, the generated equals and hashCode compare it by identity,
     * unlike OrPredicate's List.
     */
    data class And<T>(
        val operands: Array<Predicate2<T>>
    ): Predicate2<T>()

    data class OrPredicate<T>(
        val operands: List<Predicate2<T>>
    ): Predicate2<T>() {
        override fun toString(): String = operands.joinToString(" | ")
    }
}
