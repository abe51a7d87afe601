package unnamed

import kotlin.jvm.internal.Intrinsics

public class SrgbEncoder : ValueTransform2 {
    // Linear to sRGB transfer curve, keeping the sign of the input
    public override fun transform(d: Double): Double {
        val magnitude = if (d < 0.0) -d else d

        val numerator: Double
        val divisor: Double
        // This is the standard sRGB curve. Below the threshold it is linear, so 0.001 becomes
        // about 0.0129.
        if (magnitude >= 0.0031308049535603718) {
            numerator = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            numerator = magnitude
            divisor = 0.07739938080495357
        }

        // Negative inputs mirror positive ones, so -0.001 gives about -0.0129.
        return Math.copySign(numerator / divisor, d)
    }

    public companion object {
        // Builds the variable, then checks that the named parameter value is not null
        @JvmStatic
        fun create(name: String, value: String?, paramName: String): Variable<String> {
            val variable = Variable(name)
            Intrinsics.checkNotNullParameter(value, paramName)
            return variable
        }

        /**
         * Returns the builder's whole content, not just the appended part. For example, "a", true
         * and ")" give "atrue)".
         */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, flag: Boolean, suffix: String): String {
            builder.append(flag).append(suffix)

            return builder.toString()
        }
    }
}
