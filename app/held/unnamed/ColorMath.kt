/*
 * Groups color math with small lookups: fixed matrices and a white point, lightness-to-ARGB
 * conversion through scaled XYZ components, and sRGB channel decoding to a 0–100 luminance. It
 * also holds per-TextSize factors and a CSS line-height string. Separately, it works out from the
 * app Config which user type an action requires.
 */
package unnamed

import kotlin.math.pow
import landaZo.core.domain.model.config.Config

object ColorMath {
    val cat02Matrix=arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f), floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))
    val cat02InverseMatrix=arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f), floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))
    val whitePointD65=floatArrayOf(95.047f, 100.0f, 108.883f)
    val srgbToXyzMatrix=arrayOf(floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f), floatArrayOf(0.2126f, 0.7152f, 0.0722f), floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))
    fun getSurroundExponent(textSize:TextSize) = when (textSize) {
        TextSize.COMMENT -> 0.88f
        TextSize.TITLE   -> 1.07f
    }
    fun getBrightnessFactor(textSize:TextSize) = when (textSize) {
        TextSize.COMMENT -> 1.13f
        TextSize.TITLE   -> 1.38f
    }
    /**
     * Both branches are empty, so this only takes a TextSize and has no effect.
     */
    fun requireKnownMode(textSize:TextSize) {
        when (textSize) {
            TextSize.COMMENT -> {}
            TextSize.TITLE   -> {}
        }
    }
    fun getLightnessFactor(textSize:TextSize) = when (textSize) {
        TextSize.COMMENT -> 0.68f
        TextSize.TITLE   -> 0.87f
    }
    fun lineHeightCss(textSize:TextSize) = CssBuilder.concat(
        "line-height: ",
        when (textSize) {
            TextSize.COMMENT -> 1.6f
            TextSize.TITLE   -> 1.25f
        },
        ";"
    )
    fun requireKnownVariant(textSize:TextSize) {
        when (textSize) {
            TextSize.COMMENT -> {}
            TextSize.TITLE   -> {}
        }
    }
    /**
     * Lightness below 1 or above 99 returns fixed colors at once. Otherwise t=(l+16)/116, so l=50
     * gives t≈0.569 and y≈0.184. The components are multiplied by whitePointD65 entries before
     * ColorBlender.argbFromXyz.
     */
    fun labToArgb(l:Float):Int {
        if (l < 1.0f) return -16777216
        if (l > 99.0f) return -1
        val t = (l + 16.0f) / 116.0f
        val y = if (l > 8.0f) t * t * t else l / 903.2963f
        val fx = t * t * t
        val xFromF = fx > 0.008856452f
        val x = if (xFromF) fx else (t * 116.0f - 16.0f) / 903.2963f
        val z = if (xFromF) fx else (t * 116.0f - 16.0f) / 903.2963f
        return ColorBlender.argbFromXyz(
            x * whitePointD65[0],
            y * whitePointD65[1],
            z * whitePointD65[2]
        )
    }
    /**
     * Applies the sRGB decoding curve and scales the result to 0–100, so 0 gives 0 and 255 gives
     * 100.
     */
    fun channelToLuminance(channel:Int):Float {
        val srgb = channel / 255.0f
        val lin = if (srgb <= 0.04045f) srgb / 12.92f
                  else ((srgb + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        return 100.0f * lin
    }
    /**
     * With no config, forceRegister is true and blockReportByRegistered false. So the first action
     * group and likes need LoggedIn, while reports stay open to Guest. Settings and partner login
     * always allow Guest.
     */
    fun resolveAllowedUserType(action:ActionType, config:Config?):UserType {
        val defaultUserType = if (config?.init?.policyAllowGuestsToLike == true) UserType.Guest else UserType.LoggedIn
        val forceRegister = config?.init?.let { it.policyForceRegister } ?: true
        val defaultGuestUsersUserType = if (forceRegister) UserType.LoggedIn else UserType.Guest
        val blockReportByRegistered = config?.moderation?.blockReportByRegistered ?: false
        return when (action) {
            ActionType.BetsActionPaywall,
            ActionType.BetsActionShowAll,
            ActionType.CommentActionDelete,
            ActionType.NewThreadMarkPresetClicked,
            ActionType.NewThreadMarkButtonClicked -> defaultGuestUsersUserType
            ActionType.BottomNavigationSettingsClicked -> UserType.Guest
            ActionType.CommentActionReport -> if (blockReportByRegistered) UserType.LoggedIn else UserType.Guest
            ActionType.OpenPartnerLoginUrl -> UserType.Guest
            ActionType.CommentActionLike -> defaultUserType
        }
    }
    /**
     * (50+16)/116≈0.569, cubed≈0.1842, so this returns about 18.42. The Float operand is widened
     * to Double.
     */
    fun midGrayLuminance():Float {
        val t = (50.0f + 16.0) / 116.0
        return t.pow(3.0).toFloat() * 100.0f
    }
}
