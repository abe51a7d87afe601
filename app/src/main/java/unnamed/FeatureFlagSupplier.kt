/*
 * Reads the flag key's string from the SettingsStore on every call and returns it untyped.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class FeatureFlagSupplier(
  private val repository: SettingsStore,
) : Function0<Any?> {
  private val flagKey = "feature_flag_match_list_prefetch_enabled"

  override fun invoke(): Any? = repository.getString(flagKey)
}
