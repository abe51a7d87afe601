/*
 * Immutable request value holding an SDK name and an observation flag, compared by both fields,
 * plus a builder that fills in a fixed name and checks it before building.
 */
package unnamed

class GetTopicsRequest2(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetTopicsRequest2) return false
    return adsSdkName == other.adsSdkName && shouldRecordObservation == other.shouldRecordObservation
  }

  /**
   * Combines both fields, so requests that are equal also hash alike.
   */
  override fun hashCode(): Int = adsSdkName.hashCode() * 31 + shouldRecordObservation.hashCode()

  override fun toString(): String =
    "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation

  /**
   * The builder defaults shouldRecordObservation to true, while the constructor defaults it to
   * false.
   */
  class Builder {
    @JvmField
    var adsSdkName: String = ""
    @JvmField
    var shouldRecordObservation: Boolean = true

    fun setAdsSdkName() {
      this.adsSdkName = "com.google.android.gms.ads"
    }

    fun setShouldRecordObservation(shouldRecordObservation: Boolean) {
      this.shouldRecordObservation = shouldRecordObservation
    }

    fun build(): GetTopicsRequest2 {
      // Calling build before setAdsSdkName throws IllegalStateException, because the name starts
      // empty.
      check(adsSdkName.isNotEmpty()) { "adsSdkName must be set" }
      return GetTopicsRequest2(adsSdkName, shouldRecordObservation)
    }
  }
}
