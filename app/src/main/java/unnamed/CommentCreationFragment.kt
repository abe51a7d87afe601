/*
 * Runs the screen for writing or editing a comment: it turns clicks, text edits, lifecycle changes
 * and picked images into CommentCreationAction messages for the view model, and binds each view
 * model output to a view in onViewCreated. onCreate must run first, because onViewCreated reads
 * args and passes them to setup before any listener is attached. Photos come in two ways: a camera
 * permission request (code 2) leads to openCamera (activity code 1) and then onImageCapture, while
 * the gallery pick (activity code 2) leads to onOpenGalleryResult. Both end in showImagePreview.
 * Each change to text, nickname, image or labels goes through sendCommentUpdate, which recomputes
 * the post button state.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.util.UUID
import landaZo.core.R
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import landaZo.core.presentation.flow.comment.mentions.SpannableEditText
import landaZo.core.sample.ui.base.BaseFragment

/**
 * Fragment whose view binding and view model come from BaseFragment; it keeps the view model as
 * the single place where the comment state is held.
 */
class CommentCreationFragment :
    BaseFragment<LandazoCoreFragmentCommentCreationBinding, CommentCreationViewModel>() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: CommentCreationArguments
    /**
     * Nullable because it is only built near the end of onViewCreated; the mentions observer
     * reaches it through a safe call.
     */
    var adapter: MentionAdapter? = null
    /**
     * Holds the capture file path between openCamera and onImageCapture, so one helper instance
     * must serve both calls.
     */
    val photoFileHelper: PhotoFileHelper = PhotoFileHelper()

    companion object {
        const val NO_VALUE = 0
    }

    override fun getViewBinding(owInflater: LayoutInflater): LandazoCoreFragmentCommentCreationBinding =
        LandazoCoreFragmentCommentCreationBinding.inflate(owInflater)

    /**
     * Builds an image capture intent and, when a file can be made, points the camera's output at
     * it through a content URI, then starts the camera under request code 1.
     */
    fun openCamera() {
        val context = requireContext()

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null

        // An IOException is swallowed here, so the intent is still started, just without
        // EXTRA_OUTPUT.
        try {
            photoFile = photoFileHelper.createImageFile(context)
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }

        // Continue only if the File was successfully created
        if (photoFile != null) {
            // FileProvider.getUriForFile throws IllegalArgumentException unless this authority and
            // the file's directory are declared for a provider in the manifest.
            val fileUri: Uri = FileProvider.getUriForFile(
                context, context.packageName + ".im.spot.provider", photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        }

        try {
            // Code 1 is what onActivityResult routes to onImageCapture; a failure to start the
            // camera, such as no activity handling the intent, is caught below.
            startActivityForResult(takePictureIntent, 1)
        } catch (e: Exception) {
            val message = e.message ?: ""
            // Logs only when LogLevel.ERROR's ordinal is 4 and the error is not a
            // NoInternetConnectionIOException; otherwise the failure passes silently.
            if (LogLevel.ERROR.ordinal == 4 && e !is NoInternetConnectionIOException) {
                Log.e("OpenWebSDK", message, e)
            }
        }
    }

    /**
     * Sends the full current text to the view model; it is wired to afterTextChanged, so the model
     * sees the text once per edit.
     */
    fun sendCommentText() {
        viewModel.inputs.sendAction(
            CommentCreationAction.CommentTextChanged(binding.commentInput.commentText.text.toString())
        )
    }

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.inject(this)
    }

    /**
     * Shows the image and the remove button, gives the bitmap to the view model, then re-evaluates
     * the post button, since an attached image is part of what it checks.
     */
    fun showImagePreview(bitmap: Bitmap) {
        with(binding) {
            landazoCoreIvContentImage.root.visibility = View.VISIBLE
            landazoCoreIvRemoveMediaContent.visibility = View.VISIBLE
            landazoCoreIvContentImage.imageView.setImageBitmap(bitmap)
            viewModel.inputs.sendAction(CommentCreationAction.ImageSelected(bitmap))
        }
        sendCommentUpdate()
    }

    /**
     * Shows a GIF from a URL with the same drawable for loading and for errors, limited to
     * screenWidthPixels wide and the image view's maxHeight tall; the bitmap is not sent to the
     * view model here, because the URL comes from the model's gifUrl output.
     */
    fun loadImage(url: String) {
        with(binding) {
            landazoCoreIvContentImage.root.show()
            landazoCoreIvRemoveMediaContent.show()
            val context = requireContext()
            val imageView = landazoCoreIvContentImage.imageView
            Glide.with(context)
                .asGif()
                .load(url)
                .placeholder(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.landazo_core_ic_image_content_placeholder
                    )
                )
                .error(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.landazo_core_ic_image_content_placeholder
                    )
                )
                .override(
                    screenWidthPixels,
                    imageView.maxHeight
                )
                .into(imageView)
        }
    }

    /**
     * Called from text changes, nickname changes, label changes and showImagePreview; it gathers
     * the current field values and lets the view model decide the post button state.
     */
    fun sendCommentUpdate() {
        val nickname = binding.nicknameInput.etNickname.text.toString()
        val inputs = viewModel.inputs
        val commentText = binding.commentInput.commentText.text.toString()
        val labels = binding.landazoCoreCommentLabels
        // Selected labels count only matters while the labels are shown
        inputs.updatePostButtonState(
            if (labels.visibility == View.VISIBLE) labels.selectedLabelsCount else 0,
            commentText,
            nickname
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatch uses only requestCode; codes other than 1 and 2 are ignored.
        when (requestCode) {
            1 -> onImageCapture()
            2 -> onOpenGalleryResult(data)
        }
    }

    private fun onImageCapture() {
        // Decodes the file the camera wrote; a null result, such as when no image was written
        // there, leaves the screen as it was.
        val bmp = BitmapFactory.decodeFile(photoFileHelper.photoCaptureFilePath)
        if (bmp != null) {
            val orientation = photoFileHelper.photoCaptureFilePath
                ?.let { ExifOrientationReader(it) }
                ?.getOrientation()

            val matrix = Matrix()

            // Orientation 6 gives a 90 degree rotation, 3 gives 180 and 8 gives 270; any other
            // value, or a null reader result, keeps the identity matrix and the image is copied
            // unrotated.
            when (orientation) {
                6 -> matrix.postRotate(90f)

                3 -> matrix.postRotate(180f)

                8 -> matrix.postRotate(270f)
            }

            // Rotating a 4000x3000 bitmap by 90 degrees yields 3000x4000; true turns on filtering
            // while transforming.
            val rotatedBitmap =
                Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)

            showImagePreview(rotatedBitmap)
        }
    }

    private fun onOpenGalleryResult(data: Intent?) {
        // A null Intent means nothing was picked, so there is no URI to read.
        if (data == null) return
        try {
            val selectedImageURI = data.data
            // A null bitmap makes the !! throw, which this inner catch logs, so a failed read
            // leaves the preview unchanged.
            try {
                val selectedImage =
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, selectedImageURI)
                showImagePreview(selectedImage!!)
            } catch (e: Exception) {
                val message = e.message ?: ""
                if (e !is NoInternetConnectionIOException) {
                    Log.e("OpenWebSDK", message, e)
                }
            }
        } catch (e: Exception) {
            val message = e.message ?: ""
            if (e !is NoInternetConnectionIOException) {
                Log.e("OpenWebSDK", message, e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null result throws IllegalArgumentException; an object of another type fails the cast
        // with ClassCastException.
        args = getArgs() as CommentCreationArguments?
            ?: throw IllegalArgumentException("No arguments provided")
    }

    override fun onPause() {
        // The paused state is sent before super.onPause, while onResume sends the resumed state
        // after super.onResume.
        viewModel.inputs.sendAction(CommentCreationAction.LifecycleStateChanged(LifecycleState.Paused))
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 2 matches the camera permission request made by the requestCameraPermission
        // observer; it is a separate channel from gallery activity code 2.
        if (requestCode == 2) {
            // Kotlin's all() is true for an empty array. An interrupted permission request
            // delivers empty grantResults, so that case returns before the check.
            if (grantResults.isEmpty()) return
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                openCamera()
            } else {
                // Only report the denial when the system will no longer ask the user
                if (permissions.any { shouldShowRequestPermissionRationale(it) }) return
                viewModel.inputs.sendAction(CommentCreationAction.CameraPermissionDenied(requireActivity()))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.inputs.sendAction(CommentCreationAction.LifecycleStateChanged(LifecycleState.Resumed))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets the article's info from the arguments.
        val createCommentInfo: CreateCommentInfo? =
            args.createCommentInfo
        // Fills the metrics from the activity's default display; if there is no activity,
        // heightPixels stays 0 and the screen counts as not big.
        val displayMetrics = DisplayMetrics().also { dm ->
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        }
        // The screen counts as big when the display height in pixels is at least
        // dpToPx(requireContext(), 600).
        val isBigScreen = with(displayMetrics.heightPixels) {
            this >= dpToPx(requireContext(), 600)
        }

        // Setup runs before any click listener or observer is attached, so the model is configured
        // before the first action arrives.
        viewModel.inputs.setup(
            args,
            createCommentInfo,
            isBigScreen
        )

        with(binding) {
            val commentTextView: View = commentInput.commentText
            // Posting delays the focus request until the view's message queue runs, after this
            // setup is finished.
            commentTextView.post { commentTextView.requestFocus() }

            landazoCoreBtnPost.setOnClickListener {
                viewModel.inputs.sendAction(CommentCreationAction.PostClicked)
            }
            btnClose.setOnClickListener {
                viewModel.inputs.sendAction(CommentCreationAction.CloseClicked)
            }
            btnGif.setOnClickListener {
                viewModel.inputs.sendAction(CommentCreationAction.GifClicked)
            }
            landazoCoreIvRemoveMediaContent.setOnClickListener {
                viewModel.inputs.sendAction(CommentCreationAction.RemoveImageClicked)
            }
            nicknameInput.btnLogin.setOnClickListener {
                viewModel.inputs.sendAction(CommentCreationAction.LoginClicked)
            }
            articlePreview.root.setOnClickListener {
                viewModel.inputs.sendAction(CommentCreationAction.ArticlePreviewClicked)
            }
            // Take a photo or choose one from the library (the held CommentClickHandler2's dialog).
            btnCamera.setOnClickListener(CommentClickHandler2(this@CommentCreationFragment, 0))

            // Tied to viewLifecycleOwner, so the callback is removed with the view; back then acts
            // like the close button and lets the model decide how to close.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.inputs.sendAction(CommentCreationAction.CloseClicked)
                    }
                }
            )

            // onTextChanged recomputes the post button on each keystroke, and afterTextChanged
            // forwards the final text.
            commentInput.commentText.addTextWatcher(
                onTextChanged = { sendCommentUpdate() },
                afterTextChanged = { sendCommentText() }
            )
            nicknameInput.etNickname.doAfterTextChanged { sendCommentUpdate() }

            observe(viewModel.outputs.articleTitle) { articlePreview.tvArticle.text = it }
            observe(viewModel.outputs.spotName) { articlePreview.tvSpotName.text = it }
            observe(viewModel.outputs.articlePreviewVisible) { articlePreview.root.isVisible = it }
            observe(viewModel.outputs.replyPreviewText) { replyPreview.text = it }
            observe(viewModel.outputs.replyPreviewVisible) { replyPreview.isVisible = it }
            observe(viewModel.outputs.commentHint) { commentInput.commentText.hint = it }
            observe(viewModel.outputs.postButtonEnabled) { landazoCoreBtnPost.isEnabled = it }
            observe(viewModel.outputs.postButtonText) { landazoCoreBtnPost.text = it }
            observe(viewModel.outputs.counterText) { landazoCoreCounter.text = it }
            observe(viewModel.outputs.counterVisible) { landazoCoreCounter.isVisible = it }
            observe(viewModel.outputs.nicknameInputVisible) { nicknameInput.root.isVisible = it }
            observe(viewModel.outputs.postProgressVisible) { landazoCoreFlProgress.isVisible = it }
            observe(viewModel.outputs.imageProgressVisible) { landazoCoreImageProgressBar.isVisible = it }
            // Each URL goes through loadImage, which also shows the image container and remove
            // button.
            observe(viewModel.outputs.gifUrl) { loadImage(it) }
            observe(viewModel.outputs.cameraButtonVisible) { btnCamera.isVisible = it }
            observe(viewModel.outputs.gifButtonVisible) { btnGif.isVisible = it }
            observe(viewModel.outputs.labelsVisible) { landazoCoreCommentLabels.isVisible = it }
            // The section's labels to pick (the held CommentLabelsBinder's fill); a pick goes to the model (LabelsSelectionHandler)
            observe(viewModel.outputs.commentLabels) { labels ->
                landazoCoreCommentLabels.setCommentLabels(ArrayList(labels.labelConfigs.map { landaZo.core.view.CommentLabel.Params(it.colorInt, it.id, it.text, it.imageUrlString) }),
                    labels.guidelineText, labels.minSelected, labels.maxSelected, conversationOptions.theme)
                // The listener is set again on every labels emission; each change sends the chosen
                // ids and then recomputes the post button, since the selected count feeds it.
                landazoCoreCommentLabels.setSelectedLabelsCountChangedListener {
                    viewModel.inputs.sendAction(CommentCreationAction.LabelsSelected(landazoCoreCommentLabels.getSelectedLabelIds())); sendCommentUpdate()
                }
            }
            observe(viewModel.outputs.subheaderText) { subheader.tvLabel.text = it }
            observe(viewModel.outputs.subheaderVisible) { subheader.root.isVisible = it }
            observe(viewModel.outputs.mentions) { adapter?.submitList(it) }
            observe(viewModel.outputs.mentionsVisible) { mentionsListWrapper.isVisible = it }
            observe(viewModel.outputs.editContent) { (commentInput.commentText as SpannableEditText).setInitialTextFromCommentContent(it) }
            observe(viewModel.outputs.mentionPicked) {
                (commentInput.commentText as SpannableEditText).insertMention(
                    ReplaceableSpanModel(UUID.randomUUID().toString(), it.id, it.displayName, ContentType.USER_MENTION)
                ) {}
            }
            // In the SDK's navigation stack (NavigationHandler's CommentCreation) the screen leaves the stack, back to the
            // conversation or thread it came from; as CommentCreationActivity's only screen it closes the activity.
            observe(viewModel.outputs.closeScreen) {
                // With two back stack entries the fragment is popped and one remains; with one or
                // none, the activity finishes instead.
                if (parentFragmentManager.backStackEntryCount > 1) parentFragmentManager.popBackStack() else requireActivity().finish()
            }
            viewModel.outputs.nicknameText.observe(viewLifecycleOwner) {
                nicknameInput.etNickname.setText(it)
            }
            observe(viewModel.outputs.bottomSeparatorVisible) { landazoCoreBottomSeparator.isVisible = it }
            observe(viewModel.outputs.bottomViewsVisible) { landazoCoreBottomViewsLl.isVisible = it }
            observe(viewModel.outputs.headerTitle) { headerLightStyle.landazoCoreCommentCreationTitle.text = it }
            // Hides the preview and releases its bitmap by setting null, and also hides the remove
            // button.
            observe(viewModel.outputs.imageRemoved) {
                landazoCoreIvContentImage.root.hide()
                landazoCoreIvContentImage.imageView.setImageBitmap(null)
                landazoCoreIvRemoveMediaContent.hide()
            }
            observe(viewModel.outputs.errorMessage) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }
            observe(viewModel.outputs.mentionsShadowVisible) { mentionsShadow.isVisible = it }
            observe(viewModel.outputs.articleImageVisible) { articlePreview.ivArticle.isVisible = it }
            observe(viewModel.outputs.commentInputEnabled) { commentInput.commentText.isEnabled = it }
            // Opens an image picker under activity code 2, whose result onOpenGalleryResult reads.
            observe(viewModel.outputs.openGallery) {
                val i = Intent(Intent.ACTION_PICK)
                i.type = "image/*"
                startActivityForResult(i, 2)
            }
            // Toast messages are collected as a flow tied to the lifecycle, while errorMessage
            // uses observe and a longer toast.
            collectOnLifecycle(viewModel.outputs.toastMessages) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            // The result comes back to onRequestPermissionsResult with code 2; a grant leads on to
            // openCamera.
            observe(viewModel.outputs.requestCameraPermission) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
            }

            // The Light style shows its own header and hides the article preview, and asks the
            // model to customize the title view for the current dark mode state.
            if (conversationOptions.commentCreationStyle == Appearance.Light) {
                headerLightStyle.root.show()
                articlePreview.root.hide()
                viewModel.inputs.sendAction(
                    CommentCreationAction.CustomizeView(
                        headerLightStyle.landazoCoreCommentCreationTitle,
                        CustomizableViewType.NAVIGATION_TITLE_TEXT_VIEW,
                        conversationOptions.theme.isDarkModeEnabled(requireContext())
                    )
                )
                // A null editCommentInfo means a new comment, so the add title is used; otherwise
                // the edit title is used.
                headerLightStyle.landazoCoreCommentCreationTitle.text = if (args.editCommentInfo == null) {
                    resourceProvider.getString(R.string.landazo_core_comment_creation_header_light_add_comment)
                } else {
                    resourceProvider.getString(R.string.landazo_core_comment_creation_header_light_edit_comment)
                }
            } else {
                headerLightStyle.root.hide()
            }

            // An empty saved nickname leaves the field editable in the default typeface; a saved
            // one such as a nonempty name fills the field, locks it and shows it in bold.
            nicknameInput.etNickname.apply {
                val nickname = viewModel.outputs.userPreferences.getNickname()
                isEnabled = nickname.isEmpty()
                setText(nickname)
                typeface = if (nickname.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }

            // A tap on a mention row is sent to the model, which answers through mentionPicked to
            // insert the span.
            adapter = MentionAdapter {
                viewModel.inputs.sendAction(CommentCreationAction.MentionClicked(it))
            }

            with(mentionsRecyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualified reference is needed because inside with(mentionsRecyclerView) a
                // plain adapter names the RecyclerView's own property.
                adapter = this@CommentCreationFragment.adapter
                addItemDecoration(
                    DividerDecoration(
                        requireContext(),
                        R.drawable.landazo_core_divider
                    )
                )
            }
        }
    }
}
