package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.Profile

/**
 * ProfileActivity's view model: loads the reader [userId]'s profile and posts through the gateway's
 * profile endpoints (ProfileRemoteDataSource), pages further posts, follows the reader, logs out.
 * [spotId] reads the spot the SDK was initialised with; [followColor] tints the follow button.
 */
class ProfileViewModel internal constructor(
    private val remote: ProfileRemoteDataSource,
    private val logoutRequest: suspend (spotId: String) -> Unit,
    private val followColor: Int,
    private val spotId: () -> String,
) : BaseViewModel(), LandaZoErrorHandler {
    var userId: String = ""

    /** Header events of the app bar (AppBarOffsetListener): collapsed and expanded. */
    val onAnimateFadeIn = MutableLiveData<Unit>()
    val onAnimateFadeOut = MutableLiveData<Unit>()
    val onAnimateReveal = MutableLiveData<Unit>()
    val onAnimateHide = MutableLiveData<Unit>()
    var isAppBarFullyExpand = false

    /** The tint of the badge star, for a reader with a rank (score 500 and above). */
    val star = MutableLiveData<Int>()
    val info = MutableLiveData<Profile>()
    val updatePostAction = MutableLiveData<List<Post>>()
    val setNoPostsView = MutableLiveData<Unit>()
    val onFollow = MutableLiveData<Int>()
    val onShowToast = MutableLiveData<String>()
    val onShowPb = MutableLiveData<Unit>()
    val onHidePb = MutableLiveData<Unit>()
    val onHideLoading = MutableLiveData<Unit>()
    val onHideLoadingMore = MutableLiveData<Unit>()
    /** A reader id whose profile opens next (ProfileNavigator). */
    val navigationAction = MutableLiveData<String>()

    private var cursor: Cursor? = null
    private var loadingMore = false
    private var followed = false

    fun loadProfile() {
        onShowPb.value = Unit
        viewModelScope.launch {
            when (val response = remote.getProfile(spotId(), userId)) {
                is LandaZoResponse.Success -> {
                    val profile = response.data
                    info.value = profile
                    if (profile.score >= RANKED_SCORE) star.value = followColor
                    onHideLoading.value = Unit
                    if (!profile.privateProfile && profile.totalComments > 0) {
                        loadPosts(Cursor(0, PAGE_SIZE, true))
                    } else {
                        setNoPostsView.value = Unit
                    }
                }
                is LandaZoResponse.Error -> onShowToast.value = response.error.message.orEmpty()
            }
            onHidePb.value = Unit
        }
    }

    /** Loads the next page when the list reaches its end and the server has more. */
    fun getMorePosts(): Boolean {
        val next = cursor?.takeIf { it.hasNext && !loadingMore } ?: return false
        loadingMore = true
        viewModelScope.launch {
            loadPosts(next)
            loadingMore = false
            onHideLoadingMore.value = Unit
        }
        return true
    }

    private suspend fun loadPosts(page: Cursor) {
        when (val response = remote.getPosts(spotId(), userId, page)) {
            is LandaZoResponse.Success -> {
                cursor = response.data.cursor
                updatePostAction.value = response.data.items
            }
            is LandaZoResponse.Error -> onShowToast.value = response.error.message.orEmpty()
        }
    }

    /** Follows the shown reader; a followed reader is unfollowed (the header shows it again). */
    fun onFollowClicked() {
        val profile = info.value ?: return
        viewModelScope.launch {
            val response = if (followed) remote.unFollow(spotId(), userId) else remote.follow(spotId(), userId)
            when (response) {
                is LandaZoResponse.Success -> {
                    followed = !followed
                    if (followed) onFollow.value = followColor else info.value = profile
                }
                is LandaZoResponse.Error -> onShowToast.value = response.error.message.orEmpty()
            }
        }
    }

    /** The reader's own profile (the SDK's user). */
    fun openProfile(readerId: String) {
        if (readerId.isNotEmpty()) navigationAction.value = readerId
    }

    fun logout() {
        viewModelScope.launch { logoutRequest(spotId()) }
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val RANKED_SCORE = 500
    }
}
