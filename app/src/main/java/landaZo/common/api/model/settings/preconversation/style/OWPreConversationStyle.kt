/*
 * Defines a closed set of pre-conversation presets, each fixing how many comments to show, the
 * line count before comment text collapses, and which summary, guidelines and questions variant to
 * use. The four fixed presets are parcelable singletons whose getters return constants. Custom
 * instead takes these values as constructor parameters, defaulting to Metrics and InternalMetrics,
 * and clamps its comment count when built. Metrics holds the public defaults and bounds, while
 * InternalMetrics holds the line limits and the compact comment count.
 */
package landaZo.common.api.model.settings.preconversation.style

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import landaZo.common.api.model.settings.conversation.style.OWCommunityGuidelinesStyle
import landaZo.common.api.model.settings.conversation.style.OWCommunityQuestionsStyle

/**
 * Defines the styling for the pre-conversation experience.
 */
sealed class OWPreConversationStyle : Parcelable {

    /**
     * Comment count per style: 0 for CtaButtonOnly and CtaWithSummary, 2 for Regular, 1 for
     * Compact, and 1 to 8 for Custom after clamping.
     */
    abstract val numberOfComments: Int

    abstract val collapsableTextLineLimit: Int

    abstract val preConversationSummaryStyle: OWPreConversationSummaryStyle

    abstract val communityGuidelinesStyle: OWCommunityGuidelinesStyle

    abstract val communityQuestionStyle: OWCommunityQuestionsStyle

    /**
     * no comments / article information / summaries are shown.
     */
    @Parcelize
    data object CtaButtonOnly : OWPreConversationStyle() {
        /**
         * Shows no comments, yet still reports the regular 4-line collapse limit.
         */
        override val numberOfComments: Int
            get() = 0
        override val collapsableTextLineLimit: Int
            get() = InternalMetrics.COLLAPSABLE_TEXT_LINE_LIMIT
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle
            get() = OWPreConversationSummaryStyle.None
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle
            get() = OWCommunityGuidelinesStyle.None
        override val communityQuestionStyle: OWCommunityQuestionsStyle
            get() = OWCommunityQuestionsStyle.None
    }

    /**
     * Shows pre-conversation summaries
     */
    @Parcelize
    data object CtaWithSummary : OWPreConversationStyle() {
        /**
         * Differs from CtaButtonOnly only in its summary, guidelines and questions variants, which
         * are all Regular here.
         */
        override val numberOfComments: Int
            get() = 0
        override val collapsableTextLineLimit: Int
            get() = InternalMetrics.COLLAPSABLE_TEXT_LINE_LIMIT
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle
            get() = OWPreConversationSummaryStyle.Regular
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle
            get() = Metrics.defaultCommunityGuidelinesStyle
        override val communityQuestionStyle: OWCommunityQuestionsStyle
            get() = Metrics.defaultCommunityQuestionsStyle
    }

    /**
     * Regular pre-conversation style.
     */
    @Parcelize
    data object Regular : OWPreConversationStyle() {
        override val numberOfComments: Int
            get() = Metrics.DEFAULT_REGULAR_NUMBER_OF_COMMENTS
        override val collapsableTextLineLimit: Int
            get() = InternalMetrics.COLLAPSABLE_TEXT_LINE_LIMIT
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle
            get() = OWPreConversationSummaryStyle.Regular
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle
            get() = Metrics.defaultCommunityGuidelinesStyle
        override val communityQuestionStyle: OWCommunityQuestionsStyle
            get() = Metrics.defaultCommunityQuestionsStyle
    }

    object Metrics {
        const val DEFAULT_REGULAR_NUMBER_OF_COMMENTS = 2
        const val MIN_NUMBER_OF_COMMENTS = 1
        /**
         * Inclusive bounds that only Custom's init applies; the fixed presets never pass through
         * them.
         */
        const val MAX_NUMBER_OF_COMMENTS = 8

        val defaultCommunityGuidelinesStyle = OWCommunityGuidelinesStyle.Regular
        val defaultCommunityQuestionsStyle = OWCommunityQuestionsStyle.Regular
    }

    @Parcelize
    data class Custom(
        override var numberOfComments: Int = Metrics.DEFAULT_REGULAR_NUMBER_OF_COMMENTS,
        override val collapsableTextLineLimit: Int = InternalMetrics.COLLAPSABLE_TEXT_LINE_LIMIT,
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle = OWPreConversationSummaryStyle.Regular,
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle = Metrics.defaultCommunityGuidelinesStyle,
        override val communityQuestionStyle: OWCommunityQuestionsStyle = Metrics.defaultCommunityQuestionsStyle
    ) : OWPreConversationStyle() {
        init {
            // Runs after the constructor assigns the property, so Custom(numberOfComments = 0)
            // holds 1 and Custom(numberOfComments = 20) holds 8.
            numberOfComments = numberOfComments.coerceIn(Metrics.MIN_NUMBER_OF_COMMENTS, Metrics.MAX_NUMBER_OF_COMMENTS)
        }

        /**
         * Prints "Custom" whatever the field values are, so two different custom styles print
         * alike, although data-class equality still compares every field.
         */
        override fun toString(): String {
            return "Custom"
        }
    }

    /**
     *  Compact style:
     *  - one (and only one) comment in pre-conversation.
     */
    @Parcelize
    data object Compact : OWPreConversationStyle() {
        /**
         * The type is inferred as Int from the constant.
         */
        override val numberOfComments
            get() = InternalMetrics.NUMBER_OF_COMMENTS_FOR_COMPACT_STYLE // one single comment
        /**
         * Compact collapses text after 2 lines instead of 4.
         */
        override val collapsableTextLineLimit: Int
            get() = InternalMetrics.COLLAPSABLE_TEXT_LINE_LIMIT_COMPACT_MODE
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle
            get() = OWPreConversationSummaryStyle.Compact
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle
            get() = OWCommunityGuidelinesStyle.Compact
        override val communityQuestionStyle: OWCommunityQuestionsStyle
            get() = OWCommunityQuestionsStyle.Compact
    }

    internal object InternalMetrics {
        const val COLLAPSABLE_TEXT_LINE_LIMIT = 4

        /*
        * the following 2 constants should not be set by users,
        * users set collapsableTextLineLimit/ numberOfComments by setting the style in which they'd like to see the pre-conversation
        */
        const val COLLAPSABLE_TEXT_LINE_LIMIT_COMPACT_MODE = 2
        /**
         * Compact's fixed count, which sits inside Custom's 1 to 8 range.
         */
        const val NUMBER_OF_COMMENTS_FOR_COMPACT_STYLE = 1
    }

    /**
     * Forces every subclass to declare toString; the data objects get one printing their name, and
     * Custom supplies its own.
     */
    abstract override fun toString(): String
}
