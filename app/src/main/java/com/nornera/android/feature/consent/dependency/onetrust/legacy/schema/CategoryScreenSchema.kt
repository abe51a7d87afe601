/*
 * Holds the texts and category groups of a consent category screen, mapped from JSON keys through
 * SerializedName. Every field is nullable, so a missing key leaves that field null.
 */
package com.nornera.android.feature.consent.dependency.onetrust.legacy.schema

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from renaming or removing the class, which reflection-based parsing
 * relies on.
 */
@Keep
@Serializable
internal data class CategoryScreenSchema(
    @SerializedName("MainInfoText") val description: String? = null,
    @SerializedName("ConfirmText") val acceptAll: String? = null,
    @SerializedName("PreferenceCenterConfirmText") val confirmChange: String? = null,
    @SerializedName("PreferenceCenterManagePreferencesText") val categoryListTitle: String? = null,
    @SerializedName("Groups") val categories: List<OneTrustCategorySchema>? = null
)
