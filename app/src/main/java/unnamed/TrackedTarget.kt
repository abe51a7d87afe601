/*
 * Extends ThreeStepCallback and declares no members of its own.
 */
package unnamed

interface TrackedTarget : ThreeStepCallback
