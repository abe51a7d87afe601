package unnamed

/**
 * A reason a comment can be reported for (CommentReportType): its server value, the string
 * resources of its title and description, and the category of its free-text "other" reason.
 */
interface ReportType : android.os.Parcelable {
    fun value(): String
    fun descriptionMapper(): Int
    fun titleMapper(): Int
    fun otherType(): ReportCategory
}
