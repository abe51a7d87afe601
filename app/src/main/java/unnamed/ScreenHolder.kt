/*
 * Wraps one ScreenState in the holder property.
 */
package unnamed

internal class ScreenHolder(val holder: ScreenState)
