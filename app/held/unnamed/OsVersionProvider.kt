/*
 * Supplies ApplicationFields built from the device's Android release string,
 * Build.VERSION.RELEASE.
 */
package unnamed

import android.os.Build

class OsVersionProvider : ApplicationFieldsSupplier {
    override fun get(): ApplicationFields {
        return ApplicationFields(Build.VERSION.RELEASE)
    }
}
