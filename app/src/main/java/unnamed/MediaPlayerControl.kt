/*
 * Player operations: prepare takes a URL; start, reset and release take no arguments.
 */
package unnamed

interface MediaPlayerControl {
    fun start()
    fun prepare(url: String)
    fun reset()
    fun release()
}
