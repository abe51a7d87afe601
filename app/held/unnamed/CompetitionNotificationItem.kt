/*
 * Holds one competition's notification settings as an ImageItem: identity, image, name, total and
 * enabled counts, and per-level flags.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class CompetitionNotificationItem(
        override val uuid: CompetitionUuid,
        override val image: ImageUrl,
        override val displayName: String,
        override val allCount: Int,
        override val enabledCount: Int,
        override val levels: Map<CompetitionLevel, Boolean>,
) : ImageItem
