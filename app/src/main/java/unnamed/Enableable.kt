/*
 * Contract for anything that exposes a read-only enabled flag.
 */
package unnamed

interface Enableable {

    val isEnabled: Boolean
}
