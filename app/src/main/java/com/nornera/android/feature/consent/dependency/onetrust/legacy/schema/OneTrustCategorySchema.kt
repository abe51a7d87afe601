package com.nornera.android.feature.consent.dependency.onetrust.legacy.schema

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [Serializable] model representing a OneTrust consent category.
 */
@Serializable
@Keep
internal data class OneTrustCategorySchema(
    @SerialName("Order")
    val order: Int? = null,
    @SerialName("GroupName")
    val name: String? = null,
    @SerialName("GroupDescription")
    val description: String? = null,
    @SerialName("OptanonGroupId")
    val optanonId: String? = null,
    @SerialName("GroupId")
    val id: String? = null,
    @SerialName("Parent")
    val parentId: String? = null,
    @SerialName("ShowSubgroup")
    val showSubCategory: Boolean? = null,
    @SerialName("IsIabPurpose")
    val isIabPurpose: Boolean? = null,
    @SerialName("Status")
    val status: String? = null,
    @SerialName("HasLegIntOptOut")
    val hasLegInOptOut: Boolean? = null,
    @SerialName("HasConsentOptOut")
    val hasConsentOptOut: Boolean? = null,
    @SerialName("SubGroups")
    val subCategories: List<OneTrustCategorySchema>? = null,
)
