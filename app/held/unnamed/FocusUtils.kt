/*
 * The companion helpers search and refresh focus state over a node tree. findFocusState looks
 * first through the visitor's own delegates, then through its descendants, for a FocusTargetNode
 * whose Q1() state has ordinal 0, 1 or 2. refreshFocusStates walks upward from a FocusTargetNode
 * and calls onFocusEvent on each FocusVisitor it passes, using a state from findFocusState.
 * viewModelScope keeps one CloseableCoroutineScope per view model under a fixed key, guarded by
 * the shared lock. The instance methods build a transport from options and return zzmz.zzan().
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import com.google.android.gms.internal.measurement.zzmz
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FocusUtils : TransportFactoryProvider, ValueProvider2 {

    companion object {
        @JvmField
        val lock = EmptyValuesProvider()

        /**
         * Returns the first focus state found on this node or its descendants that is not
         * inactive, or [FocusState.Inactive] when there is none.
         */
        @JvmStatic
        fun findFocusState(focusVisitor: FocusVisitor): FocusState {
            var node: androidx.compose.ui.e.c? = focusVisitor.node()
            var branches: MutableVector<androidx.compose.ui.e.c>? = null

            // The first pass covers the visitor's node and its delegates. A BaseState whose c has
            // bit 0x400 is expanded into the members of its delegate chain (linked by f_3) that
            // also carry the bit. A lone match is followed directly; several matches go on
            // branches, and NodeOps.pop supplies the next node when a path ends.
            while (node != null) {
                if (node is FocusTargetNode) {
                    val state = node.Q1()
                    val ordinal = state.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((node.c and 0x400) != 0 && node is BaseState) {
                    var child = node.delegate
                    var count = 0
                    while (child != null) {
                        if ((child.c and 0x400) != 0) {
                            count++
                            if (count == 1) {
                                // Suppose A and C carry the bit and B does not. A is held in node;
                                // when C arrives, count becomes 2, so A and C both move into
                                // branches and node is cleared for the pop below.
                                node = child
                            } else {
                                if (branches == null) {
                                    branches = MutableVector(arrayOfNulls(16))
                                }
                                if (node != null) {
                                    branches.add(node)
                                    node = null
                                }
                                branches.add(child)
                            }
                        }
                        child = child.f_3
                    }
                    // With exactly one match, the loop restarts on that child without touching
                    // branches.
                    if (count == 1) {
                        continue
                    }
                }

                node = NodeOps.pop(branches)
            }

            // The descendant pass requires the visitor's node to satisfy v; check throws
            // IllegalStateException otherwise.
            check(focusVisitor.node().v) { "visitChildren called on an unattached node" }
            val stack = MutableVector<androidx.compose.ui.e.c>(arrayOfNulls(16))
            val firstChild = focusVisitor.node().f_3
            if (firstChild == null) {
                NodeOps.addChildren(stack, focusVisitor.node())
            } else {
                stack.add(firstChild)
            }
            while (stack.isNotEmpty()) {
                val popped = stack.removeAt(stack.size - 1)
                // A popped node whose d lacks bit 0x400 is not examined; only its children are
                // queued.
                if ((popped.d and 0x400) == 0) {
                    NodeOps.addChildren(stack, popped)
                    continue
                }
                var current: androidx.compose.ui.e.c? = popped
                // Walks the popped node's f_3 chain. The first node with bit 0x400 in c gets the
                // same delegate expansion as the first pass, and break ends the chain there, so
                // the rest of that chain and the popped node's children are not visited.
                while (current != null) {
                    if ((current.c and 0x400) != 0) {
                        var delegateNode: androidx.compose.ui.e.c? = current
                        var nested: MutableVector<androidx.compose.ui.e.c>? = null
                        while (delegateNode != null) {
                            if (delegateNode is FocusTargetNode) {
                                val state = delegateNode.Q1()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((delegateNode.c and 0x400) != 0 && delegateNode is BaseState) {
                                var child = delegateNode.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.c and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            delegateNode = child
                                        } else {
                                            if (nested == null) {
                                                nested = MutableVector(arrayOfNulls(16))
                                            }
                                            if (delegateNode != null) {
                                                nested.add(delegateNode)
                                                delegateNode = null
                                            }
                                            nested.add(child)
                                        }
                                    }
                                    child = child.f_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            delegateNode = NodeOps.pop(nested)
                        }
                        break
                    }
                    current = current.f_3
                }
            }
            // Reached when neither pass finds a qualifying state, including when the stack is
            // empty from the start.
            return FocusState.Inactive
        }

        @JvmStatic
        fun viewModelScope(vm: ClosableViewModel): CloseableCoroutineScope = synchronized(lock) {
            var scope = vm.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as CloseableCoroutineScope?
            if (scope == null) {
                // When no main dispatcher is available, either error falls back to
                // EmptyCoroutineContext. The scope still gets the job from
                // JobFactory.newSupervisorJob().
                val context: CoroutineContext = try {
                    MainDispatcherHolder.dispatcher.immediate()
                } catch (e: MissingImplementationError) {
                    EmptyCoroutineContext
                } catch (e: IllegalStateException) {
                    EmptyCoroutineContext
                }
                scope = CloseableCoroutineScope(
                    context.plus(JobFactory.newSupervisorJob())
                )
                // Stored under the same key that is read above, so later calls return this scope.
                vm.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
            }
            scope
        }

        @JvmStatic
        fun refreshFocusStates(node: FocusTargetNode) {
            val self = node.a_4
            // Before any walking, the target's a_4 must satisfy v; check throws
            // IllegalStateException otherwise.
            check(self.v) { "visitAncestors called on an unattached node" }
            var layoutNode: LayoutTreeNode? = NodeOps.requireLayoutNode(node)
            var current: androidx.compose.ui.e.c? = self
            // Climbs layout node by layout node, following e_3 within each one and resuming at
            // each parent's tail. A layout node is skipped when its head's d has neither 0x400 nor
            // 0x1000 (0x1400 is both bits).
            while (layoutNode != null) {
                if ((layoutNode.nodes.head.d and 0x1400) != 0) {
                    while (current != null) {
                        val kinds = current.c
                        if ((kinds and 0x1400) != 0) {
                            // The walk ends at the first node above the start whose c has bit
                            // 0x400. For example, c = 0x1000 passes the 0x1400 test without
                            // stopping the walk, so that node is refreshed and the climb goes on.
                            if (current !== self && (kinds and 0x400) != 0) {
                                return
                            }
                            // Delegates carrying bit 0x1000 get the same single-child or branches
                            // expansion as in findFocusState.
                            if ((kinds and 0x1000) != 0) {
                                var delegateNode: androidx.compose.ui.e.c? = current
                                var branches: MutableVector<androidx.compose.ui.e.c>? = null
                                while (delegateNode != null) {
                                    if (delegateNode is FocusVisitor) {
                                        delegateNode.onFocusEvent(findFocusState(delegateNode))
                                    } else if ((delegateNode.c and 0x1000) != 0 && delegateNode is BaseState) {
                                        var child = delegateNode.delegate
                                        var count = 0
                                        while (child != null) {
                                            if ((child.c and 0x1000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    delegateNode = child
                                                } else {
                                                    if (branches == null) {
                                                        branches = MutableVector(arrayOfNulls(16))
                                                    }
                                                    if (delegateNode != null) {
                                                        branches.add(delegateNode)
                                                        delegateNode = null
                                                    }
                                                    branches.add(child)
                                                }
                                            }
                                            child = child.f_3
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    delegateNode = NodeOps.pop(branches)
                                }
                            }
                        }
                        current = current.e_3
                    }
                }
                layoutNode = layoutNode.parent()
                current = layoutNode?.nodes?.tail
            }
        }
    }

    override fun create(
        options: io.sentry.u,
        details: TransportRequestDetails
    ): io.sentry.transport.g {
        io.sentry.util.i.b(options, "options is required")
        // Builds the transport from options, a second object built from options, the options'
        // transport gate, and details.
        return io.sentry.transport.b(
            options,
            io.sentry.transport.p(options),
            options.getTransportGate(),
            details
        )
    }

    override fun get(): Any? = zzmz.zzan()
}
