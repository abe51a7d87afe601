package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.R
import unnamed.ReportCategory
import unnamed.ReportType

/**
 * Defines the comment report type.
 *
 * @property value Retrieves the report type.
 */
enum class CommentReportType(private val value: String) : ReportType, Parcelable {
    IDENTITY_ATTACK(value = "identity_attack"),
    HATE_SPEECH(value = "hate_speech"),
    INAPPROPRIATE_LANGUAGE(value = "inappropriate_language"),
    SPAM(value = "spam"),
    FALSE_INFORMATION(value = "false_information"),
    SEXUAL_ACTIVITY(value = "sexual_activity"),
    PROFILE(value = "profile"),
    OTHER(value = "other"),
    /**
     * NOT_EXIST has the empty value, so fromValue returns it both for "" and for any unmatched
     * string. Both mappers give it the empty-string resource.
     */
    NOT_EXIST(value = "");

    override fun value(): String {
        return this.value
    }

    /**
     * Provides the resource res-id for description according to the type provided
     * @return the resource res-id for description
     */
    override fun descriptionMapper(): Int {
        return getTypeToDescriptionResIdMap(this)
    }

    /**
     * This when covers every constant without an else branch, so a new constant will not compile
     * until it is mapped here and in the title map.
     */
    private fun getTypeToDescriptionResIdMap(type: CommentReportType): Int = when (type) {
        IDENTITY_ATTACK -> R.string.landazo_core_report_reasons_type_identity_attack_description
        HATE_SPEECH -> R.string.landazo_core_report_reasons_type_hate_speech_description
        INAPPROPRIATE_LANGUAGE -> R.string.landazo_core_report_reasons_type_inappropriate_language_description
        SPAM -> R.string.landazo_core_report_reasons_type_spam_description
        FALSE_INFORMATION -> R.string.landazo_core_report_reasons_type_false_information_description
        SEXUAL_ACTIVITY -> R.string.landazo_core_report_reasons_type_sexual_activity_description
        PROFILE -> R.string.landazo_core_report_reasons_type_profile_description
        // OTHER has no description text (empty-string resource) but does have its own title.
        OTHER -> R.string.landazo_core_empty_string
        NOT_EXIST -> R.string.landazo_core_empty_string
    }

    /**
     * Provides the resource res-id for title according to the type provided
     * @return the resource res-id for title
     */
    override fun titleMapper(): Int {
        return getTypeToTitleResIdMap(this)
    }

    private fun getTypeToTitleResIdMap(type: CommentReportType): Int = when (type) {
        IDENTITY_ATTACK -> R.string.landazo_core_report_reasons_type_identity_attack_title
        HATE_SPEECH -> R.string.landazo_core_report_reasons_type_hate_speech_title
        INAPPROPRIATE_LANGUAGE -> R.string.landazo_core_report_reasons_type_inappropriate_language_title
        SPAM -> R.string.landazo_core_report_reasons_type_spam_title
        FALSE_INFORMATION -> R.string.landazo_core_report_reasons_type_false_information_title
        SEXUAL_ACTIVITY -> R.string.landazo_core_report_reasons_type_sexual_activity_title
        PROFILE -> R.string.landazo_core_report_reasons_type_profile_title
        OTHER -> R.string.landazo_core_report_reasons_type_other_title
        NOT_EXIST -> R.string.landazo_core_empty_string
    }

    fun isOtherType(): Boolean = this == OTHER

    /**
     * @return [ReportCategory.OTHER] type
     */
    override fun otherType(): ReportCategory = ReportCategory.OTHER

    override fun describeContents() = 0

    /**
     * Writes the constant name, not the value string. The Creator reads it back with valueOf, so
     * the two must stay matched.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * valueOf throws IllegalArgumentException for a name with no constant, and the !! throws on a
     * null string.
     */
    class Creator : Parcelable.Creator<CommentReportType> {
        override fun createFromParcel(parcel: Parcel) =
            CommentReportType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<CommentReportType?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentReportType> = Creator()

        /**
         * This function provides the needed type from the specified String (if it is valid)
         *
         * Returns:
         * [IDENTITY_ATTACK] in case the provided string is "identity_attack"
         * [HATE_SPEECH] in case the provided string is "hate_speech"
         * [INAPPROPRIATE_LANGUAGE] in case the provided string is "inappropriate_language"
         * [SPAM] in case the provided string is "spam"
         * [FALSE_INFORMATION] in case the provided string is "false_information"
         * [SEXUAL_ACTIVITY] in case the provided string is "sexual_activity"
         * [PROFILE] in case the provided string is "profile"
         * [OTHER] in case the provided string is "other"
         * [NOT_EXIST] in case the provided string is "" or in case the collection doesn't contain
         * the provided type
         *
         * @param value type string of comment report type
         * @returns the appropriate [CommentReportType]
         */
        fun fromValue(value: String): CommentReportType =
            entries.firstOrNull { it.value == value } ?: NOT_EXIST
    }
}
