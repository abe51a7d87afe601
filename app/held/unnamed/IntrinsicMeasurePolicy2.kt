/*
 * Base for layout nodes whose four final overrides ignore the scope and pass the size argument
 * straight to a matching method on the facade, so subclasses cannot change how these queries are
 * answered.
 */
package unnamed

// Forwards each intrinsic size query to the measurable.
abstract class IntrinsicMeasurePolicy2 : IntrinsicLayoutNode {
    final override fun n(s: ScopeProvider, facade: TargetDecoration, w: Int): Int = facade.R(w)

    final override fun w(s: ScopeProvider, facade: TargetDecoration, h: Int): Int = facade.M(h)

    final override fun z(s: ScopeProvider, facade: TargetDecoration, w: Int): Int = facade.U(w)

    final override fun s(s: ScopeProvider, facade: TargetDecoration, h: Int): Int = facade.s(h)
}
