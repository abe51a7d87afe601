/*
 * Carries a profile repository reference and defines no behaviour of its own.
 */
package unnamed

internal class ProfileHolder(
  val profileRepository: ProfileRepository,
)
