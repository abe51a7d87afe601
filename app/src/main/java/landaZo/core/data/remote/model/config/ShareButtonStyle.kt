/*
 * Turns a config string into a share button style and falls back to TEXT when the value is
 * unknown.
 */
package landaZo.core.data.remote.model.config

public enum class ShareButtonStyle {
    TEXT, ICON;

    public companion object {

        public val DEFAULT: ShareButtonStyle = TEXT

        /**
         * Matching is exact and case-sensitive, so null, "Icon" or any other value returns DEFAULT
         * instead of throwing.
         */
        public fun valueOf(value: String?): ShareButtonStyle {
            return when (value) {
                "text" -> TEXT
                "icon" -> ICON
                else -> DEFAULT
            }
        }
    }
}
