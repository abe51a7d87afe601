/*
 * Holds one ThreadLocal Paint slot, so each thread can keep its own Paint.
 */
package unnamed

import android.graphics.Paint

object PaintHolder {
  @JvmField
  val threadLocalPaint = ThreadLocal<Paint>()
}
