/*
 * Joins the modifier-node provider and node-lifecycle listener contracts into one internal type
 * that adds no members.
 */
package unnamed

internal interface ListSourceContract : ModifierNodeProvider, NodeLifecycleListener
