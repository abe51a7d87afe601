/*
 * Declares PlatformTest2, an empty singleton object with no members or state.
 */
package unnamed

object PlatformTest2
