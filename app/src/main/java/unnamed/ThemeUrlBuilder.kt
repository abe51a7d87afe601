/*
 * Function object that appends a theme query parameter to a URL, set to dark or light from the
 * conversation theme and the fragment's context.
 */
package unnamed

import android.net.Uri

internal class ThemeUrlBuilder(
    private val settingsHolder: ReportReasonsArgs,
    private val fragment: ReportReasonsSubmitFragment
) : (String) -> String {
    override fun invoke(urlString: String): String {
        val uri = Uri.parse(urlString)
        // Existing parameters are kept, so a?x=1 becomes a?x=1&theme=dark.
        return uri.buildUpon()
            .appendQueryParameter(
                "theme",
                if (settingsHolder.conversationOptions.theme.isDarkModeEnabled(fragment.requireContext())) "dark" else "light"
            )
            .build()
            .toString()
    }
}
