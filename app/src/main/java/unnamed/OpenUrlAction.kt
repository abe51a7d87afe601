/*
 * Opens a URL with ACTION_VIEW from the fragment's context. Empty URLs are skipped, and the
 * fragment must be attached or requireContext throws.
 */
package unnamed

import android.content.Intent
import android.net.Uri

internal class OpenUrlAction(private val fragment: AdsFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        val context = fragment.requireContext()
        if (!url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
        return Unit
    }
}
