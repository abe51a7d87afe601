/*
 * Adapts SharedPreferences to KeyValueStore. The OrNull getters check contains first, so an absent
 * key yields null and the default passed to the platform getter is never returned. Every write
 * goes through one editor. Because commitImmediately is false, each write is applied
 * asynchronously with apply rather than commit. Doubles have no native slot, so they are stored as
 * their raw long bits.
 */
package unnamed

import android.content.SharedPreferences

internal class SharedPreferencesStore(
  delegate: SharedPreferences,
) : KeyValueStore {

  private val prefs: SharedPreferences = delegate
  /**
   * Fixed at false, so each put and remove takes the apply branch.
   */
  private val commitImmediately = false

  override fun getBooleanOrNull(key: String): Boolean? {
    return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
  }

  override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
    return prefs.getBoolean(key, defaultValue)
  }

  override fun getInt(key: String, defaultValue: Int): Int {
    return prefs.getInt(key, defaultValue)
  }

  override fun getStringOrNull(key: String): String? {
    return if (prefs.contains(key)) prefs.getString(key, "") else null
  }

  override fun getString(key: String, defaultValue: String): String {
    // The platform getter is nullable in its signature, and the elvis keeps the result non-null.
    return prefs.getString(key, defaultValue) ?: defaultValue
  }

  override fun getLongOrNull(key: String): Long? {
    return if (prefs.contains(key)) prefs.getLong(key, 0) else null
  }

  override fun getIntOrNull(key: String): Int? {
    return if (prefs.contains(key)) prefs.getInt(key, 0) else null
  }

  override fun getFloatOrNull(key: String): Float? {
    return if (prefs.contains(key)) prefs.getFloat(key, 0f) else null
  }

  override fun getDoubleOrNull(key: String): Double? {
    return if (prefs.contains(key)) {
      // Reads the long written by putDouble and reinterprets its bits. For example, 1.0 is stored
      // as 0x3FF0000000000000 and decodes back to 1.0. A key written with putLong decodes to
      // whatever double those bits form.
      prefs.getLong(key, 0.0.toRawBits()).let(Double::fromBits)
    } else {
      null
    }
  }

  override fun putBoolean(key: String, value: Boolean) {
    val editor = prefs.edit().putBoolean(key, value)
    if (commitImmediately) {
      editor.commit()
    } else {
      editor.apply()
    }
  }

  override fun putString(key: String, value: String) {
    val editor = prefs.edit().putString(key, value)
    if (commitImmediately) {
      editor.commit()
    } else {
      editor.apply()
    }
  }

  override fun putLong(key: String, value: Long) {
    val editor = prefs.edit().putLong(key, value)
    if (commitImmediately) {
      editor.commit()
    } else {
      editor.apply()
    }
  }

  override fun putInt(key: String, value: Int) {
    val editor = prefs.edit().putInt(key, value)
    if (commitImmediately) {
      editor.commit()
    } else {
      editor.apply()
    }
  }

  /**
   * Takes value before key, the reverse of the order in the other put methods.
   */
  override fun putFloat(value: Float, key: String) {
    val editor = prefs.edit().putFloat(key, value)
    if (commitImmediately) {
      editor.commit()
    } else {
      editor.apply()
    }
  }

  override fun putDouble(key: String, value: Double) {
    val editor = prefs.edit().putLong(key, value.toRawBits())
    if (commitImmediately) {
      editor.commit()
    } else {
      editor.apply()
    }
  }

  override fun remove(key: String) {
    val editor = prefs.edit().remove(key)
    if (commitImmediately) {
      editor.commit()
    } else {
      editor.apply()
    }
  }
}
