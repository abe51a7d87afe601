/*
 * Reads the key's boolean from the settings store on each call; a null result is passed through
 * unchanged.
 */
package unnamed

public class PrefValueLoader(private val prefs: SettingsStore, private val key: String) :
    Function0<Boolean?> {
  public override operator fun invoke(): Boolean? {
    return this.prefs.getBoolean(key = this.key)
  }
}
