/*
 * Wraps the initial visibility and selection in holders built by xr7.g, and derives summary and
 * title from this instance.
 */
package unnamed

class ControlState(
  val config: ControlConfig,
  selected: f3c,
  visible: Boolean,
) {
  val visible: hyb = xr7.g(visible, m8f.a)
  val selected: hyb = xr7.g(selected, m8f.a)
  val summary: e05 = xr7.f(DeferredAction2(this, 2))
  val title: e05 = xr7.f(DeferredAction3(this, 3))
}
