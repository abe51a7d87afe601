/*
 * An Enableable whose isEnabled is fixed at true.
 */
package unnamed

internal class AlwaysEnabledFlag : Enableable {
  override val isEnabled: Boolean = true
}
