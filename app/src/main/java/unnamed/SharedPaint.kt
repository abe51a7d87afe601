/*
 * Holds one Paint instance in a static field, shared by all callers.
 */
package unnamed

import android.graphics.Paint

public class SharedPaint {

    public companion object {
        @JvmField
        public val paint: Paint = Paint(3)
    }
}
