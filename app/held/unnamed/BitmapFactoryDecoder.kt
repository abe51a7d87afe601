/*
 * Decodes from a closable source under a shared concurrency limit. The factory owns one
 * DecodeLimiter and hands it to every decoder it creates. Each fetch holds a permit only while the
 * interruptible decode runs.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class BitmapFactoryDecoder(private val source: ClosableSource, private val options: ImageOptions2, private val pool: DecodeLimiter, private val dispatcher: DecodeDispatcher) : DataSource {
  override suspend fun fetch(): DecodeResult? {
    pool.acquire()
    try {
      val scope = DecodeScope(this)

      return runInterruptible(EmptyCoroutineContext, scope)
    } finally {
      // Runs in finally so the permit comes back even when the decode throws or is cancelled.
      pool.release()
    }
  }

  /**
   * A source that keeps the last exception thrown while reading.
   */
  class ExceptionCapturingSource(source: Source) : ForwardingSource(source) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
      return try {
        super.read(sink, byteCount)
      } catch (e: Exception) {
        // The exception is stored before it is rethrown, so the reader can still inspect the
        // failure after the stream has stopped.
        exception = e
        throw e
      }
    }
  }

  class BitmapDecoderFactory(maxParallelism: Int, private val dispatcher: DecodeDispatcher) : DecoderFactory {

    private val pool = DecodeLimiter(maxParallelism, 0)


    override fun create(result: SourceHolder, options: ImageOptions2): BitmapFactoryDecoder {
      return BitmapFactoryDecoder(result.source, options, pool, dispatcher)
    }

    override fun equals(other: Any?): Boolean {
      // Equality ignores maxParallelism, so any two factories compare equal. hashCode is taken
      // from the class to stay consistent with that.
      return other is BitmapDecoderFactory
    }

    override fun hashCode(): Int {
      return this::class.java.hashCode()
    }
  }
}
