package unnamed

/**
 * Callers branch on Granted or Denied; Denied says whether to show a rationale.
 */
sealed interface PermissionResult {
  /**
   * The permission has been granted.
   */
  object Granted : PermissionResult

  /**
   * The permission has been denied.
   *
   * @param shouldShowRationale Whether a rationale should be shown before asking again.
   */
  data class Denied(val shouldShowRationale: Boolean) : PermissionResult
}
