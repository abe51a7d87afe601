/*
 * Holds two unrelated helpers: transform turns an sRGB-encoded value into linear light, and toList
 * turns an Argument array into a list after null-checking it and a second list.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.withSign

public class ListFromArrayConverter : ValueTransform2 {
    // sRGB transfer curve to linear, keeping the sign of the input
    override fun transform(value: Double): Double {
        val absoluteValue = abs(value)
        // The constants are 1/1.055, 0.055/1.055 and 1/12.92, so this is ((x+0.055)/1.055)^2.4
        // above the threshold; example: 0.5 gives about 0.214.
        val v = if (absoluteValue >= 0.04045) ((0.9478672985781991 * absoluteValue) + 0.05213270142180095).pow(2.4)
        else absoluteValue * 0.07739938080495357
        // Restores the input's sign, so -0.5 maps to about -0.214.
        val signedValue = v.withSign(value)
        return signedValue
    }

    companion object {
        @JvmStatic
        fun toList(receiver: Array<out Argument>, receiverName: String, list: List<*>, listName: String): List<Argument> {
            val items = CollectionUtils.asList(receiver)
            // Each check puts the given receiverName or listName in the thrown exception.
            Intrinsics.checkNotNullParameter(items, receiverName)
            Intrinsics.checkNotNullParameter(list, listName)
            return items
        }
    }
}
