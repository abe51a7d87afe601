/*
 * Defines parcelable style variants. Each variant answers summaryStyle, buttonStyle and version
 * through overridden getters, so callers can treat all variants alike. CustomStyle and
 * RegularStyle take version from numberOfComments, CompactStyle reports 1 and the two Cta objects
 * report 0. Values marked @IgnoredOnParcel are not written to the parcel, so the data classes
 * carry only their constructor values. Defaults holds the regular button and summary styles that
 * several variants share.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable style variants. Each one supplies a button style, a summary style
 * and, as [version], the number of comments.
 */
sealed class CtaStyle : Parcelable {
    /**
     * Every value is a constructor parameter. version comes from numberOfComments, buttonStyle
     * from communityGuidelinesStyle and summaryStyle from communityQuestionStyle.
     */
    @Parcelize
    data class CustomStyle(
        val numberOfComments: Int = 2,
        val collapsableTextLineLimit: Int = 4,
        val preConversationSummaryStyle: PreConversationSummaryStyle = PreConversationSummaryStyle.Regular,
        val communityGuidelinesStyle: ButtonStyle = Defaults.BUTTON_STYLE,
        val communityQuestionStyle: SummaryStyle = Defaults.SUMMARY_STYLE,
    ) : CtaStyle() {
        override val version: Int
            get() = numberOfComments
        override val buttonStyle: ButtonStyle
            get() = communityGuidelinesStyle
        override val summaryStyle: SummaryStyle
            get() = communityQuestionStyle

        /**
         * Unlike the singleton variants, which print fixed names, this prints the name Custom
         * followed by all five fields.
         */
        override fun toString() =
            "Custom(numberOfComments=$numberOfComments, collapsableTextLineLimit=$collapsableTextLineLimit, preConversationSummaryStyle=$preConversationSummaryStyle, communityGuidelinesStyle=$communityGuidelinesStyle, communityQuestionStyle=$communityQuestionStyle)"
    }

    /**
     * Compact variant: version 1 with compact button and summary styles.
     */
    @Parcelize
    object CompactStyle : CtaStyle() {
        @IgnoredOnParcel private const val LAYOUT_VERSION = 1
        @IgnoredOnParcel val PRE_CONVERSATION_SUMMARY_STYLE = PreConversationSummaryStyle.Regular
        @IgnoredOnParcel private val BUTTON_STYLE = ButtonStyle.Compact
        @IgnoredOnParcel private val SUMMARY_STYLE = SummaryStyle.Compact

        override val version: Int
            get() = LAYOUT_VERSION
        override val buttonStyle: ButtonStyle
            get() = BUTTON_STYLE
        override val summaryStyle: SummaryStyle
            get() = SUMMARY_STYLE

        override fun toString() = "Compact"
    }

    /**
     * Variant with ButtonStyle.None, SummaryStyle.None and version 0.
     */
    @Parcelize
    object CtaButtonOnlyStyle : CtaStyle() {
        @IgnoredOnParcel val PRE_CONVERSATION_SUMMARY_STYLE = PreConversationSummaryStyle.Regular
        @IgnoredOnParcel private val BUTTON_STYLE = ButtonStyle.None
        @IgnoredOnParcel private val SUMMARY_STYLE = SummaryStyle.None

        override val version: Int
            get() = 0
        override val buttonStyle: ButtonStyle
            get() = BUTTON_STYLE
        override val summaryStyle: SummaryStyle
            get() = SUMMARY_STYLE

        override fun toString() = "CtaButtonOnly"
    }

    /**
     * Uses the Defaults styles with version 0.
     */
    @Parcelize
    object CtaWithSummaryStyle : CtaStyle() {
        @IgnoredOnParcel val PRE_CONVERSATION_SUMMARY_STYLE = PreConversationSummaryStyle.Regular
        @IgnoredOnParcel private val BUTTON_STYLE = Defaults.BUTTON_STYLE
        @IgnoredOnParcel private val SUMMARY_STYLE = Defaults.SUMMARY_STYLE

        override val version: Int
            get() = 0
        override val buttonStyle: ButtonStyle
            get() = BUTTON_STYLE
        override val summaryStyle: SummaryStyle
            get() = SUMMARY_STYLE

        override fun toString() = "CtaWithSummary"
    }


    /**
     * Only numberOfComments is parceled and compared. toString always shows Regular, so
     * RegularStyle(2) and RegularStyle(5) print alike.
     */
    @Parcelize
    data class RegularStyle(
        val numberOfComments: Int = 2
    ) : CtaStyle() {
        /**
         * These are declared in the class body, so they take no part in equals, hashCode or copy.
         */
        @IgnoredOnParcel internal val PRE_CONVERSATION_SUMMARY_STYLE = PreConversationSummaryStyle.Regular
        @IgnoredOnParcel private val BUTTON_STYLE = Defaults.BUTTON_STYLE
        @IgnoredOnParcel private val SUMMARY_STYLE = Defaults.SUMMARY_STYLE

        override val version: Int
            get() = numberOfComments
        override val buttonStyle: ButtonStyle
            get() = BUTTON_STYLE
        override val summaryStyle: SummaryStyle
            get() = SUMMARY_STYLE

        override fun toString() = "Regular"
    }

    /**
     * Every variant overrides these three; version is 0, 1 or numberOfComments, depending on the
     * variant.
     */
    abstract val summaryStyle: SummaryStyle
    abstract val buttonStyle: ButtonStyle
    abstract val version: Int
    /**
     * Abstract, so each object variant must supply its own name; here every variant overrides it.
     */
    abstract override fun toString(): String

    /**
     * Regular styles used by CustomStyle's defaults, CtaWithSummaryStyle and RegularStyle.
     */
    object Defaults {
        val BUTTON_STYLE = ButtonStyle.Regular
        val SUMMARY_STYLE = SummaryStyle.Regular
    }
}
