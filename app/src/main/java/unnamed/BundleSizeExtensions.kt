/*
 * Wraps Bundle.putSize and putSizeF as extension functions that pass nulls through unchanged.
 */
package unnamed

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun Bundle.putSizeValue(key: String, value: Size?) {
  putSize(key, value)
}

fun Bundle.putSizeFValue(key: String, value: SizeF?) {
  putSizeF(key, value)
}
