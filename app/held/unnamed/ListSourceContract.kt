package unnamed

/**
 * Only combines both interfaces and declares no members of its own.
 */
public interface ListSourceContract : ModifierNodeProvider, NodeLifecycleListener
