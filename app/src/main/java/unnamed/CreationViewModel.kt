package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import landaZo.core.sample.ui.base.BaseViewModel

/** Where the floating creation's text field puts its cursor. */
data class ContentState(val selection: Int)

/**
 * The floating comment creation: its text, @-mentions and exit, posting through the same
 * CommentCreationViewModel as the full screen; its states are the model's own.
 */
class CreationViewModel : BaseViewModel() {

    val commentCreationViewModel = CommentCreationViewModel()
    val commentCreationState: CreationViewModel get() = this

    private var text = ""

    val headerLive = MutableLiveData<CharSequence>()
    val searchQueryLive: LiveData<List<MentionData>> get() = commentCreationViewModel.mentions
    val errorLive: LiveData<String> get() = commentCreationViewModel.errorMessage
    val submittedLive: LiveData<Unit> get() = commentCreationViewModel.closeScreen
    val clickLive = MutableLiveData<Unit>()
    val loading: LiveData<Boolean> get() = commentCreationViewModel.postProgressVisible
    val postEnabled: LiveData<Boolean> get() = commentCreationViewModel.postButtonEnabled
    val avatarLive = MutableLiveData<String?>()
    val insertLive = MutableLiveData<String>()
    val contentsLive = MutableLiveData<String>()
    val contentStateFlow: StateFlow<ContentState> = MutableStateFlow(ContentState(0))

    fun startSearch(text: CharSequence) = commentCreationViewModel.searchMentions(text.toString())

    fun onCommentTextChanged(text: CharSequence) {
        this.text = text.toString()
        commentCreationViewModel.sendAction(CommentCreationAction.CommentTextChanged(this.text))
    }

    /** The error view's retry: the post is sent again. */
    fun onControllerRefresh() = commentCreationViewModel.sendAction(CommentCreationAction.PostClicked)

    /** Leaving keeps nothing: the typed text goes with the screen. */
    fun appendCommandAsTextAndExecuteExitFlow() = navigateBack()

    /** The chosen user replaces the "@name" being typed. */
    fun onMentionClicked(userId: String, nickname: String) {
        val replaced = text.replace(Regex("@\\w*$"), "@$nickname ")
        contentsLive.value = replaced
        (contentStateFlow as MutableStateFlow).value = ContentState(replaced.length)
    }
}
