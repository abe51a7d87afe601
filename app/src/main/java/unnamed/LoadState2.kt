/*
 * Three-step load status made of singleton objects: idle, loading and done.
 */
package unnamed

sealed class LoadState2 {

    object Idle : LoadState2()
    object Loading : LoadState2()
    object Done : LoadState2()
}
