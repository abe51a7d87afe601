/*
 * Seeds a mutable preferences store by writing Unit under the schema's marker key.
 */
package unnamed

public object DefaultsInitializer : (MutablePreferences) -> Unit {

    override fun invoke(preferences: MutablePreferences) {
        preferences[PrefsSchema.markerKey] = Unit
    }
}
