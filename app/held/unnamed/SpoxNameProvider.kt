/*
 * Supplies the fixed name "spox" as a NameProvider.
 */
package unnamed

internal class SpoxNameProvider : NameProvider() {
  override fun getName(): String {
    return "spox"
  }
}
