/*
 * Serializable root of the forced-update configuration, grouping the optional criteria, the
 * necessary criteria, the timing settings and the descriptions; any section missing from the input
 * falls back to its default-constructed value.
 */
package com.nornera.mobile.kmm.core.config.model.update

import kotlinx.serialization.Serializable

@Serializable
data class ForcedUpdateConfigSchema(
    val optional: UpdateCriteria = UpdateCriteria(),
    val necessary: UpdateCriteria = UpdateCriteria(),
    val config: UpdateConfig = UpdateConfig(),
    val description: UpdateDescription = UpdateDescription(),
)
