/*
 * Acts on the choice made in an image-source dialog. Item 0 opens the camera, asking for camera
 * permission first if it is missing. Item 1 launches a gallery picker for any image type. Other
 * indices do nothing.
 */
package unnamed

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore

internal class ImageSourceDialogListener(private val fragment: CommentCreationFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> with (fragment) {
                if (viewModel.store.checkCameraPermission(requireActivity())) {
                    openCamera()
                } else {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
                }
            }
            1 -> with (fragment) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                // The chosen image comes back through the fragment's onActivityResult with this
                // request code.
                startActivityForResult(Intent.createChooser(intent, ""), 2)
            }
        }
    }
}
