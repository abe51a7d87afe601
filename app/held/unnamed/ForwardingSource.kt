package unnamed

import java.io.IOException

/**
 * A [Source] which forwards calls to another. Useful for subclasses which wish
 * to decorate another source.
 */
abstract class ForwardingSource(
  private val delegate: Source
) : Source {
  @Override
  override fun read(sink: SegmentBuffer, byteCount: Long): Long {
    return delegate.read(sink, byteCount)
  }

  @Override
  override fun timeout(): SinkTimeout {
    return delegate.timeout()
  }

  @Override
  @Throws(IOException::class)
  override fun close() {
    delegate.close()
  }

  /**
   * Both accessors return the same delegate.
   */
  @LegacyApi fun _deprecated_delegate(): Source = delegate

  fun delegate(): Source = delegate

  /**
   * A subclass named Foo prints as Foo followed by the delegate's toString in parentheses.
   */
  override fun toString(): String {
    return ""+javaClass.simpleName+"("+delegate+")"
  }
}
