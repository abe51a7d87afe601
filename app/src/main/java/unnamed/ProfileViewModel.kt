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
 * [spotId] reads the spot the SDK was initialised with; [followColor] (the config's brand colour) tints the
 * follow button and the rank star; [clearSession] drops the SDK's user session after log-out;
 * [currentReaderId] reads the current reader's id as the conversation of a post reads it.
 */
class ProfileViewModel internal constructor(
    private val remote: ProfileRemoteDataSource,
    private val logoutRequest: suspend (spotId: String) -> Unit,
    private val followColor: Int,
    private val spotId: () -> String,
    private val clearSession: () -> Unit,
    private val currentReaderId: suspend (postId: String) -> String?,
) : BaseViewModel(), LandaZoErrorHandler {
    var userId: String = ""

    /** Header events of the app bar (AppBarOffsetListener): collapsed and expanded. */
    val onAnimateFadeIn = MutableLiveData<Unit>()
    val onAnimateFadeOut = MutableLiveData<Unit>()
    val onAnimateReveal = MutableLiveData<Unit>()
    val onAnimateHide = MutableLiveData<Unit>()
    var isAppBarFullyExpand = false

    /** The tint of the badge star and the rank's text, for a reader with a rank (score 500 and above). */
    val star = MutableLiveData<Int>()
    val rank = MutableLiveData<Int>()
    val info = MutableLiveData<Profile>()
    val updatePostAction = MutableLiveData<List<Post>>()
    val setNoPostsView = MutableLiveData<Unit>()
    val onFollow = MutableLiveData<Int>()
    val onUnfollow = MutableLiveData<Unit>()
    val onLoggedOut = MutableLiveData<Unit>()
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
                    // Score tiers: 1500 and above leader, 1000-1499 contributor, 500-999 influencer.
                    when (profile.score) {
                        in 1500..Int.MAX_VALUE -> landaZo.core.R.string.landazo_core_leader
                        in 1000..1499 -> landaZo.core.R.string.landazo_core_contributor
                        in 500..999 -> landaZo.core.R.string.landazo_core_influencer
                        else -> null
                    }?.let {
                        rank.value = it
                        star.value = followColor
                    }
                    // The gateway's "followed": whether the asking reader follows this one.
                    followed = profile.followedCount > 0
                    if (followed) onFollow.value = followColor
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
        info.value ?: return
        viewModelScope.launch {
            val response = if (followed) remote.unFollow(spotId(), userId) else remote.follow(spotId(), userId)
            when (response) {
                is LandaZoResponse.Success -> {
                    followed = !followed
                    if (followed) onFollow.value = followColor else onUnfollow.value = Unit
                }
                is LandaZoResponse.Error -> onShowToast.value = response.error.message.orEmpty()
            }
        }
    }

    /** The reader's own profile: the current reader of the conversation of [postId]. */
    fun openOwnProfile(postId: String?) {
        postId ?: return
        viewModelScope.launch { currentReaderId(postId)?.takeIf { it.isNotEmpty() }?.let { navigationAction.value = it } }
    }

    /** Ends the session on the gateway; on success the SDK's session is dropped and the screen closes. */
    fun logout() {
        viewModelScope.launch {
            val response: LandaZoResponse<Unit> = try {
                logoutRequest(spotId())
                LandaZoResponse.Success(Unit)
            } catch (e: Exception) {
                ErrorMapper.toLandaZoError(e)
            }
            when (response) {
                is LandaZoResponse.Success -> {
                    clearSession()
                    onLoggedOut.value = Unit
                }
                is LandaZoResponse.Error -> onShowToast.value = response.error.message.orEmpty()
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
