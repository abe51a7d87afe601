/*
 * Implements five interfaces with members that do nothing: the boolean queries return false,
 * getTimeout returns 0, and release and prepare have no effect.
 */
package unnamed

internal class NoOpImpl : Renderable2, LoadingState, NavigationTarget2, ConfigProvider3, SessionTrigger {
  override fun isLoading() = false
  override fun isActive() = false
  override fun getTimeout() = 0L
  override fun getTag() = ""
  override fun release() {}
  override fun shouldSkip(isSkipped: Boolean, isDone: Boolean) = false
  override fun prepare() {}
}
