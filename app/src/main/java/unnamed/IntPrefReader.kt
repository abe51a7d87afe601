/*
 * Reads the key's stored long as an Int, or null when none is stored; toInt keeps only the low 32
 * bits.
 */
package unnamed

public class IntPrefReader(private val prefs: SettingsStore, private val key: String) :
    Function0<Int?> {
  public override operator fun invoke(): Int? {
    return this.prefs.getLong(key = this.key)?.toInt()
  }
}
