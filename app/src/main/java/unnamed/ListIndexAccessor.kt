package unnamed

public class ListIndexAccessor(
  public val list: List<Any?>,
) : LambdaBase(1), Function1<Number, Any?> {
  override operator fun invoke(index: Number): Any? {
    // The element is read for its index check only; the result is discarded.
    list[index.toInt()]
    // An out-of-range index throws from the list read above; otherwise the result is always null.
    return null
  }
}
