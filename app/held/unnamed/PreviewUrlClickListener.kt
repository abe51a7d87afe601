/*
 * Click listener that opens the content's preview URL through the context, whichever view was
 * clicked.
 */
package unnamed

import android.content.Context
import android.view.View

import landaZo.core.domain.model.Content

internal class PreviewUrlClickListener(private val context: Context, private val content: Content) : View.OnClickListener {
    override fun onClick(v: View?) {
        context.openUrl(content.previewUrl)
    }
}
