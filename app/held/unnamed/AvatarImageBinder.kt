/*
 * Loads a received User's image id into two avatar views of the held CommentCreationFragment,
 * using the fragment's context.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import landaZo.core.domain.model.User

internal class AvatarImageBinder(
  private val fragment: CommentCreationFragment,
) : Function1<User, Unit> {
  override fun invoke(user: User) {
    with(fragment) {
      // Both containers get the same image id, so they stay in step.
      loadAvatar(
        requireContext(),
        user.imageId,
        binding.usernameAnonymousContainer.avatar.imageView
      )
      loadAvatar(
        requireContext(),
        user.imageId,
        binding.usernameAuthenticatedContainer.avatar.imageView
      )
    }
  }
}
