/*
 * Records device, display, locale and time-zone facts into the given CrashlyticsKeys each time it
 * is invoked. The values are read from the Configuration, from deviceInfo and from the default
 * TimeZone.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import android.view.View
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ConfigurationAttributesCollector(
    private val configuration: Configuration,
    private val deviceInfo: DeviceAttributes,
) : (CrashlyticsKeys) -> Unit {
    override fun invoke(
        keys: CrashlyticsKeys,
    ) {
        // setIntKey takes the value first and the key second, the reverse of setStringKey's order.
        // Booleans and the float font scale are written as toString text through builder.values.
        keys.setIntKey(configuration.densityDpi, DeviceAttributes.Key.DensityDpi.key)
        keys.builder.values.putString(DeviceAttributes.Key.FontScale.key, configuration.fontScale.toString())
        keys.builder.values.putString(DeviceAttributes.Key.HDR.key, configuration.isScreenHdr().toString())
        keys.builder.values.putString(
            DeviceAttributes.Key.WideGamut.key,
            configuration.isScreenWideColorGamut().toString(),
        )

        // Each guarded block runs only from its SDK level: fontWeightAdjustment from S, genderOf
        // from UPSIDE_DOWN_CAKE and isNightModeActive from R. On older devices that key is not
        // written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            keys.setIntKey(configuration.fontWeightAdjustment, DeviceAttributes.Key.FontWeight.key)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            keys.setStringKey(DeviceAttributes.Key.Gender.key, deviceInfo.genderOf(configuration))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            keys.builder.values.putString(
                DeviceAttributes.Key.NightMode.key,
                configuration.isNightModeActive().toString(),
            )
        }
        // Any direction other than LTR is recorded as "RTL". Likewise, any orientation other than
        // portrait, including undefined, is recorded as "landscape".
        keys.setStringKey(
            DeviceAttributes.Key.LayoutDirection.key,
            if (configuration.getLayoutDirection() ==
                View.LAYOUT_DIRECTION_LTR
            ) { "LTR" } else {
                "RTL"
            },
        )
        keys.setStringKey(
            DeviceAttributes.Key.Orientation.key,
            if (configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
            ) { "portrait" } else {
                "landscape"
            },
        )

        keys.setStringKey(DeviceAttributes.Key.DeviceCountry.key, deviceInfo.locale.countryCode())
        keys.setStringKey(DeviceAttributes.Key.DeviceLanguage.key, deviceInfo.locale.language)
        keys.setStringKey(
            DeviceAttributes.Key.RealCountry.key,
            deviceInfo.regionInfo.resolveDescription(LetterCase.Lowercase),
        )
        keys.setStringKey(
            DeviceAttributes.Key.UserCountry.key,
            deviceInfo.regionInfo.resolveLabel(LetterCase.Lowercase),
        )
        keys.setStringKey(
            DeviceAttributes.Key.UserLanguage.key,
            deviceInfo.regionInfo.resolveName(LetterCase.Lowercase),
        )
        keys.setStringKey(
            DeviceAttributes.Key.TimeZone.key,
            TimeZone.getDefault().let { timeZone ->
                val isDstTime = timeZone.inDaylightTime(Date())
                // The short zone name uses the UK locale and takes its daylight form only when the
                // current moment falls in daylight time.
                timeZone.getDisplayName(isDstTime, TimeZone.SHORT, Locale.UK)
            },
        )
    }
}
