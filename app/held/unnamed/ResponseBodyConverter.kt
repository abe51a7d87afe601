/*
 * Combines three things: a converter that parses a response body's text as a Byte, a timestamp
 * source, and helpers for rectangles stored as an IntArray in the order left, top, right, bottom,
 * flag.
 */
package unnamed

import kotlin.math.min
import okhttp3.ResponseBody
import unnamed.Converter
import androidx.annotation.Keep

@Keep
object ResponseBodyConverter : Converter<ResponseBody, Byte>, TimestampProvider {
  override fun convert(from: ResponseBody): Byte {
    // string() reads the whole body. toByte throws NumberFormatException for text that is not a
    // number in -128..127.
    return from.string().toByte()
  }

  override fun now(): Timestamp {
    return SystemTimestamp()
  }

  fun minDimension(r: IntArray) = min(r[2] - r[0], r[3] - r[1])
  fun right(r: IntArray) = r[2]
  fun bottom(r: IntArray) = r[3]
  fun left(r: IntArray) = r[0]
  fun top(r: IntArray) = r[1]

  /**
   * A square adds its side. Otherwise the shorter side is added: at the origin when r[4] is
   * nonzero, or else shifted by one along the longer axis. For example, width 4 and height 6 adds
   * (left, top+1, 4).
   */
  fun applyMove(r: IntArray, state: HashCombinerUx) {
    val width = r[2] - r[0]
    val height = r[3] - r[1]
    if (width != height) {
      if (r[4] != 0) {
        state.add(r[0], r[1], minDimension(r))
      } else if (height > width) {
        state.add(r[0], r[1] + 1, minDimension(r))
      } else {
        state.add(r[0] + 1, r[1], minDimension(r))
      }
    } else {
      state.add(r[0], r[1], width)
    }

  }

}
