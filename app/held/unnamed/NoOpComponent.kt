/*
 * A Component that declares no members of its own.
 */
package unnamed

class NoOpComponent : Component
