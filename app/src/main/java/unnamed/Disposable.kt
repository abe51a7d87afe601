/*
 * Single-method contract whose implementations dispose of themselves when called.
 */
package unnamed

interface Disposable {
	fun dispose()
}
