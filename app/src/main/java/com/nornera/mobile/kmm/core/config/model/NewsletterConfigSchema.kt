/*
 * Serializable newsletter prompt texts and image URL, plus two lists of editions.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

/**
 * Every field is required when decoding, since none has a default.
 */
@Serializable
data class NewsletterConfigSchema(
    val imageURL: String,
    val title: String,
    val subtitle: String,
    val privacyPolicyLabel: String,
    val additionalMarketingMailingLabel: String,
    val allowedEditions: List<String>,
    val gdprEditions: List<String>,
)
