/*
 * Exposes the shared HolderFactory instance under one name.
 */
package unnamed

internal object ViewHolderFactories {
  val factory: HolderFactory = HolderFactory.INSTANCE
}
