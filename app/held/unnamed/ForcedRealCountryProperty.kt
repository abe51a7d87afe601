/*
 * Returns a bound, writable reference to the settings' forcedRealCountry property.
 */
package unnamed

import kotlin.reflect.KMutableProperty0

internal fun CountrySettings.forcedRealCountryProperty(): KMutableProperty0<String> = this::forcedRealCountry
