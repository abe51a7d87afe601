/*
 * An ImageLoadCallback that can also be told to reload.
 */
package unnamed

interface Reloadable : ImageLoadCallback {
    fun reload()
}
