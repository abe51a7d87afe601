/*
 * Holds a value supplier along with static helpers for sizing maps and for reading string
 * resources from inside a composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.measurement.zzpt

@Retained
public class StringResourceHelper : ValueSupplier {
    /**
     * Returns whatever zzpt.zza returns.
     */
    override fun zza(): Any? = zzpt.zza()

    public companion object {
        public fun intsAreEqual(first: Int, second: Int): Boolean = first == second

        // Sizes the map so it holds expectedSize entries without resizing at the default 0.75 load
        // factor. For example, 12 gives 12/0.75+1 = 17, and 2 gives 3. Sizes from 2^30 upward are
        // capped at Int.MAX_VALUE.
        public fun createLinkedHashMap(expectedSize: Int): LinkedHashMap<Any?, Any?> = LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt() else Int.MAX_VALUE)

        // Reads the Context from the current composition, so it can only be called from composable
        // code.
        @Composable
        public fun getString(
            resId: Int
        ): String = LocalContext.current.getString(resId)

        @Composable
        public fun getFormattedString(
            resId: Int,
            vararg formatArgs: Any
        ): String = LocalContext.current.getString(resId, *formatArgs)
    }
}
