package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The base of the view models of the SDK's activity screens (BaseConversationActivity): the close
 * icon, status bar colour and toolbar title the screen shows, its errors, the post it is for, and
 * the screen's resume and back press.
 */
abstract class BaseViewModel : ViewModel() {
    val closeIcon: LiveData<Int> = MutableLiveData()
    val statusBarColor: LiveData<Int> = MutableLiveData()
    val error: LiveData<String> = MutableLiveData()
    val toolbarTitle: LiveData<String> = MutableLiveData()

    /** The post the screen was opened for (the intent's "post_id"). */
    open fun setPostId(postId: String) = Unit

    open fun onResume() = Unit

    open fun onBackPressed() = Unit
}
