/*
 * Gson model of a JSON object whose optional "ruleDetails" field maps to RuleDetailsSchema.
 */
package com.nornera.android.feature.consent.dependency.onetrust.legacy.data.region

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DomainInfoSchema(
    @SerializedName(value = "ruleDetails") val ruleDetailsSchema: RuleDetailsSchema? = null
)
