/*
 * Shared comparison callback that treats any two value pairs as equal; PersistentOrderedSet passes
 * it when comparing itself with a builder.
 */
package unnamed

internal class MutableSetEquality : LambdaBase(arity = 2), Function2<ValuePair, ValuePair, Boolean>
    {
  public override operator fun invoke(a: ValuePair, b: ValuePair): Boolean {
    return true
  }

  internal companion object {
    public val instance: MutableSetEquality = MutableSetEquality()
  }
}
