package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.ExifInterface
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import landaZo.core.R
import landaZo.core.view.CommentLabelsContainer

/** What the comment creation screen tells its view model. */
sealed class CommentCreationAction {
    data class CommentTextChanged(val text: String) : CommentCreationAction()
    data class ImageSelected(val bitmap: Bitmap) : CommentCreationAction()
    data class LifecycleStateChanged(val state: LifecycleState) : CommentCreationAction()
    data class CameraPermissionDenied(val activity: Activity) : CommentCreationAction()
    data class MentionClicked(val mention: MentionData) : CommentCreationAction()
    data class LabelsSelected(val labelIds: List<String>) : CommentCreationAction()
    data class CustomizeView(val view: View, val type: CustomizableViewType, val isDarkMode: Boolean) : CommentCreationAction()
    data object PostClicked : CommentCreationAction()
    data object CloseClicked : CommentCreationAction()
    data object GifClicked : CommentCreationAction()
    data object RemoveImageClicked : CommentCreationAction()
    data object LoginClicked : CommentCreationAction()
    data object ArticlePreviewClicked : CommentCreationAction()
}

enum class LifecycleState { Resumed, Paused }

/** The views of the comment creation screen a host may customise: the SDK's customizable views. */
typealias CustomizableViewType = CommentActionType

/** The comment labels row (CommentLabelsContainer): how many of its labels are selected. */
val CommentLabelsContainer.selectedLabelsCount: Int
    get() = getSelectedLabelsCount()

/** A user offered for an @-mention. */
data class MentionData(
    val id: String,
    val displayName: String,
    val username: String,
    val avatarUrl: String?,
    val isOnline: Boolean,
)

/** Listens to the field's text: each change, and after each change. */
fun EditText.addTextWatcher(
    onTextChanged: (CharSequence) -> Unit = {},
    afterTextChanged: (Editable) -> Unit = {},
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged(s ?: "")
        override fun afterTextChanged(s: Editable) = afterTextChanged(s)
    })
}

/** The file a camera photo is written to, and its path once made. */
class PhotoFileHelper {
    var photoCaptureFilePath: String? = null

    fun createImageFile(context: Context): File {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        return File.createTempFile("JPEG_${stamp}_", ".jpg", dir).also { photoCaptureFilePath = it.absolutePath }
    }
}

/** The EXIF orientation code of the image at the path (1 = normal when absent). */
class ExifOrientationReader(private val path: String) {
    fun getOrientation(): Int =
        ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}

/** A vertical list's divider drawn with the given drawable. */
class DividerDecoration(context: Context, drawableRes: Int) : DividerItemDecoration(context, VERTICAL) {
    init {
        ContextCompat.getDrawable(context, drawableRes)?.let { setDrawable(it) }
    }
}

/** The nickname a guest posts under, kept for the next comment. */
class NicknamePreferences(context: Context) {
    private val prefs = context.getSharedPreferences("landazo_core_preferences", Context.MODE_PRIVATE)

    fun getNickname(): String = prefs.getString(KEY, null).orEmpty()

    fun setNickname(nickname: String) = prefs.edit().putString(KEY, nickname).apply()

    private companion object {
        const val KEY = "nickname"
    }
}
