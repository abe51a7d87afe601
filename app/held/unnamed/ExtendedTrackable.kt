/*
 * Declares a Trackable subtype that adds no members of its own.
 */
package unnamed

interface ExtendedTrackable : Trackable
