package unnamed

import android.content.res.Configuration
import java.util.Locale

/**
 * Holds config; apply hands a changed configuration's locale on as the default.
 */
class ConfigHolder(
    val config: StateHolder13
) {
    /**
     * Takes the first locale of a changed configuration as the process default.
     */
    fun apply(configuration: Configuration) {
        if (!configuration.locales.isEmpty) Locale.setDefault(configuration.locales[0])
    }
}
