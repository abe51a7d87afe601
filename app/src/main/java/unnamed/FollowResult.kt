package unnamed

/** What a follow star's tap did (FollowUseCase.follow). */
enum class FollowResult { FOLLOWED, UNFOLLOWED }
