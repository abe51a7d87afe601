/*
 * Closed set of four lifecycle signals, each a singleton data object.
 */
package unnamed

sealed class LifecycleEvent {
  data object OnResume : LifecycleEvent()
  data object OnPause : LifecycleEvent()
  data object OnStop : LifecycleEvent()
  data object OnDestroyView : LifecycleEvent()
}
