package unnamed

/**
 * A modifier node provider subtype that adds no members of its own.
 */
interface ElementMarker : ModifierNodeProvider
