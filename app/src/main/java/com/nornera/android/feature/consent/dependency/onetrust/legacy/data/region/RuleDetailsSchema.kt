/*
 * Gson model for a rule-details JSON object with a single "name" string field.
 */
package com.nornera.android.feature.consent.dependency.onetrust.legacy.data.region

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RuleDetailsSchema(
    @SerializedName(value = "name") val name: String = ""
)
