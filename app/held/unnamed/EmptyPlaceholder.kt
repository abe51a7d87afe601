/*
 * Declares a ScopeOwner implementation that has no members or state of its own.
 */
package unnamed

public class EmptyPlaceholder : ScopeOwner
