package unnamed

class CrashlyticsKeys(
  private val crashlytics: CrashlyticsLogger2,
) {

  /**
   * Set an int based key to add to the information about the crash that is sent to Crashlyitcs.
   *
   * @param value The value of the key.
   * @param key The key to use for Crashlytics.
   */
  fun setIntKey(value: Int, key: String) {
    // The int is stored as its decimal string; argument order is the reverse of setStringKey.
    crashlytics.logger.setKey(key, value.toString())
  }

  /**
   * Set a String based key to add to the information about the crash that is sent to Crashlyitcs.
   *
   * @param key The key to use for Crashlytics.
   * @param value The value of the key.
   */
  fun setStringKey(key: String, value: String) {
    crashlytics.logger.setKey(key, value)
  }
}
