/*
 * Loads the app config and the current user's profile, then pushes each shown fact into its own
 * LiveData for the profile screen. The config only supplies the brand color for the follow button.
 * The profile drives name, image, online state, private mode, rank, post and like counts, and
 * guest or follow state. A config error is rethrown to the caller, and a null profile leaves every
 * LiveData untouched.
 */
package unnamed

import androidx.core.content.ContextCompat
import landaZo.core.data.remote.model.responses.LandaZoResponse

internal suspend fun ProfileViewModel.ProfileLoadCoroutine() {
    // On Success the code proceeds. An Error response throws its error instead of returning, so
    // callers must handle it.
    when (val response = configUseCase.configRepository.getConfig()) {
        is LandaZoResponse.Success -> {
            val config = response.data
            val authorId = userId
            // Everything below runs only for a non-null profile. The brand color falls back to the
            // core resource color when the config has none or parseColor returns null.
            loadProfile(authorId)?.let { profile ->
                val brandColor = parseColor(config.init?.brandColor)
                    ?: ContextCompat.getColor(contextProvider.context, landaZo.core.R.color.landazo_core_brand_color)

                nameLiveData.value = profile.name
                imageIdLiveData.value = profile.imageId

                // Online and offline are separate Unit events, so exactly one of them fires.
                if (profile.online) {
                    onlineLiveData.value = Unit
                } else {
                    offlineLiveData.value = Unit
                }

                when {
                    // Private mode sets a formatted message plus two visibility events. Public
                    // profiles set nothing here.
                    profile.private -> {
                        privateModeTextLiveData.value = resourceProvider.getFormattedString(landaZo.core.R.string.landazo_core_profile_private_mode, profile.name)
                        privateModeLiveData.value = Unit
                        privateModeSecondaryLiveData.value = Unit
                    }
                }

                // Ranks by score: 1500 and above is leader, 1000 to 1499 contributor, 500 to 999
                // influencer. For example, 1200 gives contributor, while 499 or a negative score
                // sets noRank.
                when (profile.score) {
                    in 1500..Int.MAX_VALUE -> rankLiveData.value = resourceProvider.getString(landaZo.core.R.string.landazo_core_leader)
                    in 1000..1499 -> rankLiveData.value = resourceProvider.getString(landaZo.core.R.string.landazo_core_contributor)
                    in 500..999 -> rankLiveData.value = resourceProvider.getString(landaZo.core.R.string.landazo_core_influencer)
                    else -> {
                        noRankLiveData.value = Unit
                    }
                }
                val postCount = profile.postsCount
                when {
                    postCount > 0 -> {
                        // Formatted once and reused for both the count and the sticky header text.
                        countFormatter.format(postCount, 0).let {
                            postsCountLiveData.value = it
                            postsStickyLiveData.value = resourceProvider.getFormattedString(
                                landaZo.core
                                    .R.string.landazo_core_posts_sticky,
                                it
                            )
                        }
                    }
                    else -> {
                        noPostsLiveData.value = Unit

                        // The write-first-comment prompt appears only for public profiles with no
                        // posts.
                        if (!profile.private) {
                            writeFirstCommentLiveData.value =
                                    resourceProvider.getFormattedString(landaZo.core.R.string.landazo_core_write_first_comment, profile.name)
                            writeFirstCommentVisibleLiveData.value = Unit
                        }
                    }
                }

                when {
                    profile.likesCount > 0 -> likesCountLiveData.value = countFormatter.format(profile.likesCount, 0)
                    else -> noLikesLiveData.value = Unit
                }

                // Only registered users get a follow button, in Followed or Follow state. Guests
                // get three guest events instead.
                if (profile.registered) {
                    if (profile.followed) {
                        updateFollowButton(ProfileViewModel.FollowState.Followed, brandColor)
                    } else {
                        updateFollowButton(ProfileViewModel.FollowState.Follow, brandColor)
                    }
                } else {
                    guestUserLiveData.value = Unit
                    guestUserMessageLiveData.value =
                        resourceProvider.getFormattedString(landaZo.core.R.string.landazo_core_is_a_guest_user, profile.name)
                    guestUserSecondaryLiveData.value = Unit
                }

                // Posts are fetched in a separate task only when the profile is public and has at
                // least one post.
                if (!profile.private && profile.postsCount > 0) {
                    launchTask(ProfilePostsLoader(this, null))
                }
            }
        }

        is LandaZoResponse.Error -> throw response.error
    }
}
