/*
 * Provides a value supplier that forwards to zzmz.zzam, plus static helpers. The helpers join list
 * elements into one string under a bit mask, render an exception's stack trace, and grow a single
 * value into a list.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

@keep
public class JoinUtils : JoinMarker, ValueSupplier {

    override fun supply(): Any? = zzmz.zzam()

    public companion object {
        // Joins the list; each set bit of mask selects a default: 1 separator ", ", 2 empty prefix,
        // 4 empty postfix, 8 no limit, 0x10 "..." as truncation marker, 0x20 no transform.
        @JvmStatic
        public fun join(list: List<*>, separator: String?, transform: ElementFormatter?, mask: Int): String {
            var sep = separator
            var formatter = transform
            if ((mask and 1) != 0) {
                sep = ", "
            }
            val prefix: String? = if ((mask and 2) != 0) "" else null
            val postfix: String? = if ((mask and 4) != 0) "" else null
            // limit is only ever -1 or 0. With 0, the loop stops at the first element, so only the
            // prefix, the truncation marker and the postfix are written.
            val limit = if ((mask and 8) != 0) -1 else 0
            val truncated: String? = if ((mask and 0x10) != 0) "..." else null
            if ((mask and 0x20) != 0) {
                formatter = null
            }
            val builder = StringBuilder()
            builder.append(prefix)
            var count = 0
            // Example: elements "a" and "b" with mask 0x3F append "", then "a", then ", " and "b",
            // then "", giving "a, b".
            for (index in 0 until list.size) {
                val element = list[index]
                if (++count > 1) {
                    builder.append(sep)
                }
                if (limit >= 0 && count > limit) {
                    break
                }
                when {
                    formatter != null -> builder.append(formatter.invoke(element) as CharSequence?)
                    element == null || element is CharSequence -> builder.append(element as CharSequence?)
                    element is Char -> builder.append(element)
                    else -> builder.append(element.toString())
                }
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated)
            }
            builder.append(postfix)
            return builder.toString()
        }

        @JvmStatic
        public fun stackTraceToString(e: Exception): String {
            // Frames from the first one whose class name contains sun.reflect onward are dropped.
            // An empty trace yields only the exception text followed by a newline and a tab.
            return e.stackTrace
                .takeWhile { !it.className.contains("sun.reflect") }
                .joinToString(separator = "\n\t", prefix = "$e\n\t")
        }

        @JvmStatic
        public fun addElement(currentObj: Any?, toAdd: Any?): Any? {
            // A null start returns toAdd itself, and an existing ArrayList is grown in place and
            // returned. Any other value becomes a new list holding both, so "a" then "b" gives [a,
            // b].
            return when (currentObj) {
                null -> toAdd
                is ArrayList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (currentObj as ArrayList<Any?>).add(toAdd)
                    currentObj
                }
                else -> ArrayList<Any?>(4).also { it.add(currentObj) }.also { it.add(toAdd) }
            }
        }
    }
}
