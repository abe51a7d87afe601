/*
 * Declares no members of its own and only extends CommentsSettingsProvider.
 */
package unnamed

interface OverlayContent
    : CommentsSettingsProvider
