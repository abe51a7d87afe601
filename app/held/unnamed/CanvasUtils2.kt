/*
 * Collects helpers for drawing into a bitmap, packing two floats into one Long and testing such
 * packed values, sizing a thread pool, and a model-based check of text.
 */
package unnamed

import android.graphics.Canvas
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CanvasUtils2 {
    var initialized = false
    var enabled = false
    var renderMode: RenderMode = RenderMode.UNKNOWN
    fun createCanvas(nk: BitmapImage): CanvasHolder = CanvasHolder().apply {
        canvas = Canvas(nk.asBitmap())
    }

    fun defaultSize() = FloatPair(1f, 1f)
    fun packFloats(val1: Float, val2: Float): Long {

        // The first float's raw bits fill the high 32 bits and the second's fill the low 32. The
        // mask stops a negative second value from sign-extending over the high half. For example,
        // packFloats(1f, 2f) gives 0x3F80000040000000.
        val v1 = val1.toRawBits().toLong() shl 32
        val v2 = (val2.toRawBits().toLong() and 0xffffffffL)
        return v1 or v2
    }

    fun newThreadPool(reduceThreadInactivityDelay: Boolean): ExecutorService {
        val threadFactory = PoolThreadFactory(reduceThreadInactivityDelay)
        val numProcessors = Runtime.getRuntime().availableProcessors()
        // Ensure minimum 2 and maximum 4 threads
        val maxThreads = maxOf(2, minOf(numProcessors - 1, 4))
        // With 8 processors this gives min(7, 4) = 4 threads, and with 2 processors it gives
        // max(2, 1) = 2.
        val forkJoinPool = Executors.newFixedThreadPool(maxThreads, threadFactory)
        return forkJoinPool
    }

    fun isFinite(l: Long): Boolean {
        // True when the exponent bits of neither packed float are all ones
        val l1 = (l and 0x7f8000007f800000L) xor 0x7f8000007f800000L
        return (l1.inv() and (l1 - 4294967297L) and -0x7fffffff80000000L) == 0L
    }

    fun isSpecified(l: Long): Boolean {
        // Both sign bits are masked off, so the sign of either half is ignored; isUnspecified is
        // the exact negation of this test.
        return (l and 0x7fffffff7fffffffL) != 9205357640488583168L
    }

    fun isUnspecified(l: Long): Boolean {
        return (l and 0x7fffffff7fffffffL) == 9205357640488583168L
    }

    fun hasIntegrityIssue(text: String): Boolean {
        val empty = FloatArray(30) { 0f }
        // Elvis binds tighter than !=, so the result is true only when a first prediction exists
        // and is not "none".
        return InferenceModels.predict(
            InferenceModels.Task.MTML_INTEGRITY_DETECT,
            arrayOf(empty),
            arrayOf(text)
        )?.get(0)
            ?: "none" != "none"

    }
}
