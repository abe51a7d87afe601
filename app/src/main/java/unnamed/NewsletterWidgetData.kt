/*
 * Immutable holder for a newsletter widget's image, texts and second-checkbox flag.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class NewsletterWidgetData(
    val imageUrl: ImageUrl,
    val title: String,
    val subtitle: String,
    val primaryCheckboxText: String,
    val secondaryCheckboxText: String,
    val hasSecondaryCheckbox: Boolean
)
