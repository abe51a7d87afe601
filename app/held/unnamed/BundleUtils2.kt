/*
 * Decides, by type, whether a value may go into an Android Bundle, and copies a Bundle's non-null
 * entries into an insertion-ordered map.
 */
package unnamed

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray

import java.io.Serializable
import java.util.LinkedHashMap

object BundleUtils2 {
    /**
     * A SharedStateSource passes only if its store is one of the three listed values. It then
     * passes if its value is null, or if that non-null value passes recursively.
     */
    fun isBundleSafe(obj: Any?): Boolean {
        val isState: Boolean = obj is SharedStateSource
        val safe: Boolean = true
        if (isState) {
            val state: SharedStateSource = obj as SharedStateSource
            val store: Any? = state.store
            if (store != p7b.a && store != StructuralEquality.INSTANCE && store != e2d.a) {
                return false
            }
            val value: Any? = state.value
            if (value != null) {
                return isBundleSafe(value)
            }
            return safe
        }
        // This check runs before the type list, so a Serializable ResultHolder is rejected even
        // though Serializable is listed.
        if (obj is ResultHolder<*> && obj is Serializable) {
            return false
        }
        val types: Array<Class<out Any>> = bundleSafeTypes
        var i = 0
        val length: Int = 7
        // A null obj matches no entry, because isInstance(null) is false, so it ends at return
        // false.
        while (i < length) {
            if (types[i].isInstance(obj)) {
                return safe
            }
            i += 1
        }
        return false
    }

    fun bundleToMap(bundle: Bundle): LinkedHashMap<String, Any> {
        val map: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
        for (key in bundle.keySet()) {
            // Null values are skipped, and keys are inserted in keySet iteration order.
            bundle.get(key)?.let { map[key] = it }
        }
        return map
    }

    val bundleSafeTypes: Array<Class<out Any>> = arrayOf<Class<out Any>>(
        Serializable::class.java,
        Parcelable::class.java,
        String::class.java,
        SparseArray::class.java,
        Binder::class.java,
        Size::class.java,
        SizeF::class.java
    )
}
