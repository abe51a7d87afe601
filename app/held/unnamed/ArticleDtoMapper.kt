/*
 * Builds an ExecutionResult for an article from an optional DataLayerFragment, the caller's
 * screen, module and sport, and the current user taken from the policy's state. The companion's
 * contentTypeLabel turns a tag reference's BettingTier into the text kind used for the primary and
 * secondary targets.
 */
package unnamed

class ArticleDtoMapper(
    val stateFlow: Policy,
) : Storage {
    override fun map(
        fragment: DataLayerFragment?,
        screenName: String,
        moduleName: String?,
        sport: String?,
    ): ExecutionResult {
        val categoryValues = fragment?.categories()?.map { it.value() }
        // Only tracked tags count. The first two become the primary and secondary targets, and
        // getOrNull leaves a missing one null.
        val trackedTags = fragment?.tags()?.filter { it.tag().isTracked }
        val firstTag = trackedTags?.getOrNull(0)?.tag()
        val secondTag = trackedTags?.getOrNull(1)?.tag()
        // The same category values are sorted and joined twice, with different comparators and
        // transforms, giving two separate strings. A null fragment leaves both null.
        val categoryIds = categoryValues
            ?.sortedWith(PrimarySortComparator())
            ?.joinToString(transform = LabelTransform(3))
        // Unlike the fragment fields, this is not null-tolerant: the cast throws if the policy's
        // current state is not a FlowState.
        val userId = (stateFlow.state().value as FlowState).user.id
        val targetUuid = fragment?.targetUuid()
        val targetTypePrimary = firstTag?.name
        val targetKindPrimary = firstTag?.reference?.type?.let { contentTypeLabel(it) }
        val targetTypeSecondary = secondTag?.name
        val targetKindSecondary = secondTag?.reference?.type?.let { contentTypeLabel(it) }
        val targetUuidPrimary = firstTag?.reference?.uuid
        val targetUuidSecondary = secondTag?.reference?.uuid
        val pageTags = fragment?.pageTags()?.toString()
        val pageTitle = fragment?.pageTitle()?.toString()
        val pageTitleSlug = fragment?.pageTitleSlug()
        val keywords = fragment?.keywords()?.joinToString()
        val categoryLabels = categoryValues
            ?.sortedWith(SecondarySortComparator())
            ?.joinToString(transform = ValueTransform(4))

        // Arguments are positional, so their order must match ExecutionResult's constructor.
        return ExecutionResult(
            categoryIds,
            moduleName,
            "Article",
            userId,
            sport,
            targetUuid,
            screenName,
            targetTypePrimary,
            targetKindPrimary,
            targetTypeSecondary,
            targetKindSecondary,
            targetUuidPrimary,
            targetUuidSecondary,
            pageTags,
            pageTitle,
            pageTitleSlug,
            keywords,
            fragment?.authorName(),
            fragment?.authorId(),
            categoryLabels,
            fragment?.sourceName(),
            fragment?.sourceId(),
            fragment?.publishedDate(),
            fragment?.modifiedDate(),
            fragment?.hasVideo(),
            fragment?.isSponsored(),
            fragment?.isLive(),
            fragment?.isPremium(),
            fragment?.articleType(),
        )
    }

    companion object {
        /**
         * Matches on the ordinal, so reordering BettingTier's constants changes the result.
         * Ordinals 0, 5 and 14 all give "Article", and any unlisted ordinal gives null.
         */
        fun contentTypeLabel(type: BettingTier): String? = when (type.ordinal) {
            0, 5, 14 -> "Article"
            11 -> "Match"
            16 -> "Team"
            6 -> "Category"
            7 -> "Competition"
            13 -> "Player"
            else -> null
        }
    }
}
