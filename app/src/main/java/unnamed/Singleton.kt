/*
 * Declares a memberless object whose single instance holds no state.
 */
package unnamed

public object Singleton
