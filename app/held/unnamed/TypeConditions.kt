/*
 * Builds and evaluates boolean predicate trees whose leaves are typename conditions.
 * evaluateInContext wraps the variables, name and path filter into a FilterPredicate. evaluate
 * then walks the tree recursively and invokes that block on each value leaf.
 */
package unnamed

object TypeConditions {
  fun typeCondition(vararg typenames: String): Predicate2.ValuePredicate<TypenameCondition> {
    return Predicate2.ValuePredicate(TypenameCondition(typenames.asList()))
  }

  fun evaluateInContext(
    predicate: Predicate2.ValuePredicate<*>,
    variables: Set<String>,
    name: String?,
    adapterContext: PathFilter,
  ): Boolean = evaluate(predicate, FilterPredicate(variables, adapterContext, variableValues = null, name))

  /**
   * Or stops at the first true leaf and is false when empty. And stops at the first false leaf and
   * is true when empty. A null or unlisted predicate throws NoWhenBranchMatchedException.
   */
  fun evaluate(predicate: Predicate2?, block: FilterPredicate): Boolean {
    return when {
      predicate == Predicate2.MatchNonePredicate -> false
      predicate == Predicate2.MatchAllPredicate -> true
      predicate is Predicate2.NotPredicate -> !evaluate(predicate.operand, block)
      else -> when (predicate) {
        is Predicate2.OrPredicate -> predicate.operands.any { evaluate(it, block) }
        is Predicate2.AndPredicate -> predicate.operands.all { evaluate(it, block) }
        is Predicate2.ValuePredicate<*> -> block.invoke(predicate.value) as Boolean
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

}
