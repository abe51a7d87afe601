/*
 * Internal marker interface that extends BaseMarker and adds no members of its own.
 */
package unnamed

internal interface TextSelectionMarker : BaseMarker
