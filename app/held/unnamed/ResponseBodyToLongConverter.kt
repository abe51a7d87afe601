/*
 * Parses an HTTP response body into a Long and offers static helpers that search chains of e.c
 * links for e3g nodes by key. convert reads the whole body text and parses it. All four ancestor
 * helpers share one walk. Each starts just before the given node and follows e_3 links inside each
 * s59 obtained from fx4.f, then climbs via D(). They enter only links whose masks carry the
 * 0x40000 bit and open qx4 delegate chains with a small stack. visitDescendantsOfSameType walks
 * downward along f_3 with an explicit branch stack and a three-way decision from block.
 */
package unnamed

import androidx.compose.ui.e
import okhttp3.ResponseBody

internal object ResponseBodyToLongConverter : z24<ResponseBody, Long?> {
    override fun convert(value: ResponseBody): Long {
        // Reads the entire body, which can be consumed only once.
        val responseStr = value.string()
        // Throws NumberFormatException unless the text is a plain decimal long; e.g. "42" gives
        // 42, while " 42" throws.
        return responseStr.toLong()
    }

    /** Returns the nearest ancestor traversable node whose key equals [key]. */
    @JvmStatic
    fun findAncestorWithKey(node: ex4, key: Any?): e3g? {
        // Throws IllegalStateException when node.l0().v is false, before any walking.
        if (!node.l0().v) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // The walk starts at node.l0().e_3, so node.l0() itself is never tested.
        var current: e.c? = node.l0().e_3
        var layoutNode: s59? = fx4.f(node)
        while (layoutNode != null) {
            // A layout node whose O.e.d lacks the 0x40000 bit has its whole chain skipped; current
            // is still reset from the next layout node below.
            if ((layoutNode.O.e.d and 0x40000) != 0) {
                while (current != null) {
                    // Only links whose c carries the 0x40000 bit are opened; the others are passed
                    // over.
                    if ((current.c and 0x40000) != 0) {
                        var candidate: e.c? = current
                        var stack: vxa<e.c?>? = null
                        while (candidate != null) {
                            if (candidate is e3g) {
                                if (key == candidate.H()) {
                                    return candidate
                                }
                            } else if ((candidate.c and 0x40000) != 0 && candidate is qx4) {
                                var delegate: e.c? = candidate.E
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 0x40000) != 0) {
                                        // Example: delegates A, B, C where only A and C carry the
                                        // bit. A becomes candidate (count 1) and B is skipped. C
                                        // makes count 2, so the stack is created, A is moved into
                                        // it and C is pushed. The next candidate then comes from
                                        // fx4.b(stack).
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                // Allocated lazily, with room for 16 entries, only
                                                // when a second qualifying delegate appears.
                                                stack = vxa(arrayOfNulls<e.c>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                // Exactly one qualifying delegate is examined directly without
                                // touching the stack. With none, candidate still holds the qx4 and
                                // is replaced from the stack below.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Takes the next pending candidate from stack; the inner loop ends
                            // once this yields null.
                            candidate = fx4.b(stack)
                        }
                    }
                    // Moves on to the next ancestor link within the same layout node.
                    current = current.e_3
                }
            }
            // After this layout node, climbs to D() and restarts from its O.d; a null D() ends the
            // loop.
            layoutNode = layoutNode.D()
            current = layoutNode?.O?.d
        }
        // No e3g with an equal key was found anywhere up the chain.
        return null
    }

    /** Returns the nearest ancestor with the same key and type as [node]. */
    @JvmStatic
    fun findAncestorOfSameType(node: e3g): e3g? {
        if (!node.l0().v) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // Same walk as findAncestorWithKey; only the match test differs.
        var current: e.c? = node.l0().e_3
        var layoutNode: s59? = fx4.f(node)
        while (layoutNode != null) {
            if ((layoutNode.O.e.d and 0x40000) != 0) {
                while (current != null) {
                    if ((current.c and 0x40000) != 0) {
                        var candidate: e.c? = current
                        var stack: vxa<e.c?>? = null
                        while (candidate != null) {
                            if (candidate is e3g) {
                                // Needs both an equal H() and a true z6.b(node, candidate); the
                                // first hit in walk order is returned.
                                if (node.H() == candidate.H() && z6.b(node, candidate)) {
                                    return candidate
                                }
                            } else if ((candidate.c and 0x40000) != 0 && candidate is qx4) {
                                var delegate: e.c? = candidate.E
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = vxa(arrayOfNulls<e.c>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = fx4.b(stack)
                        }
                    }
                    current = current.e_3
                }
            }
            layoutNode = layoutNode.D()
            current = layoutNode?.O?.d
        }
        return null
    }

    @JvmStatic
    fun layoutIdModifier(layoutId: String): e {
        // Passes layoutId straight to androidx.compose.ui.layout.a.b, with no checks here.
        return androidx.compose.ui.layout.a.b(layoutId)
    }

    /** Visits ancestors keyed by [fsd.F] until [block] returns false. */
    @JvmStatic
    fun visitAncestorsWithFixedKey(node: u0, block: vj1) {
        // The key is fixed to fsd.F rather than taken from a parameter.
        val key = fsd.F
        // Both the attachment check and the starting link come from node.a_4.
        val self = node.a_4
        if (!self.v) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var current: e.c? = self.e_3
        var layoutNode: s59? = fx4.f(node)
        while (layoutNode != null) {
            if ((layoutNode.O.e.d and 0x40000) != 0) {
                while (current != null) {
                    if ((current.c and 0x40000) != 0) {
                        var candidate: e.c? = current
                        var stack: vxa<e.c?>? = null
                        while (candidate != null) {
                            if (candidate is e3g) {
                                // block runs only for e3g nodes with a matching key. Its result is
                                // cast to Boolean: false ends the whole walk at once, and true
                                // continues it.
                                if (key == candidate.H() && !(block.invoke(candidate) as Boolean)) {
                                    return
                                }
                            } else if ((candidate.c and 0x40000) != 0 && candidate is qx4) {
                                var delegate: e.c? = candidate.E
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = vxa(arrayOfNulls<e.c>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = fx4.b(stack)
                        }
                    }
                    current = current.e_3
                }
            }
            layoutNode = layoutNode.D()
            current = layoutNode?.O?.d
        }
    }

    /** Visits ancestors with the same key and type as [node] until [block] returns false. */
    @JvmStatic
    fun visitAncestorsOfSameType(node: e3g, block: (e3g) -> Boolean) {
        if (!node.l0().v) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // Same walk as the other ancestor helpers; there is no result value, only the calls to
        // block.
        var current: e.c? = node.l0().e_3
        var layoutNode: s59? = fx4.f(node)
        while (layoutNode != null) {
            if ((layoutNode.O.e.d and 0x40000) != 0) {
                while (current != null) {
                    if ((current.c and 0x40000) != 0) {
                        var candidate: e.c? = current
                        var stack: vxa<e.c?>? = null
                        while (candidate != null) {
                            if (candidate is e3g) {
                                // block is called only after both H() equality and z6.b pass, and
                                // a false return stops the walk.
                                if (node.H() == candidate.H() && z6.b(node, candidate) && !block(candidate)) {
                                    return
                                }
                            } else if ((candidate.c and 0x40000) != 0 && candidate is qx4) {
                                var delegate: e.c? = candidate.E
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = vxa(arrayOfNulls<e.c>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = fx4.b(stack)
                        }
                    }
                    current = current.e_3
                }
            }
            layoutNode = layoutNode.D()
            current = layoutNode?.O?.d
        }
    }

    /** Visits descendants with the same key and type as [node], following the decision returned by [block]. */
    @JvmStatic
    fun visitDescendantsOfSameType(node: e3g, block: (e3g) -> d3g) {
        if (!node.l0().v) {
            // The unattached case is reported through fq5.b instead of a throw written here.
            fq5.b("visitSubtreeIf called on an unattached node")
        }
        // Holds the chain positions still to explore; the last one pushed is explored first.
        val branches = vxa(arrayOfNulls<e.c>(16))
        val child = node.l0().f_3
        // With no f_3 link after node.l0(), fx4.a fills branches from node.l0(); otherwise that
        // single next link is the start.
        if (child == null) {
            fx4.a(branches, node.l0())
        } else {
            branches.b(child)
        }
        outer@ while (branches.l()) {
            // Takes the entry at index c - 1, the most recently pushed branch.
            val branch = branches.n(branches.c - 1) as e.c
            // A branch whose d lacks the 0x40000 bit is not walked, but fx4.a still runs for it at
            // the end.
            if ((branch.d and 0x40000) != 0) {
                var current: e.c? = branch
                while (current != null) {
                    if ((current.c and 0x40000) != 0) {
                        var stack: vxa<e.c?>? = null
                        var candidate: e.c? = current
                        while (candidate != null) {
                            if (candidate is e3g) {
                                // An e3g that does not match counts as ContinueTraversal, and
                                // block is not called for it.
                                val decision = if (node.H() == candidate.H() && z6.b(node, candidate)) {
                                    block(candidate)
                                } else {
                                    d3g.ContinueTraversal
                                }
                                // Cancel returns at once, leaving the remaining branches
                                // unvisited.
                                if (decision == d3g.CancelTraversal) {
                                    return
                                }
                                // Skip jumps to the next branch. This bypasses the rest of this
                                // branch's f_3 chain and the fx4.a call below, so nothing more is
                                // added from it.
                                if (decision == d3g.SkipSubtreeAndContinueTraversal) {
                                    continue@outer
                                }
                            } else if ((candidate.c and 0x40000) != 0 && candidate is qx4) {
                                var delegate: e.c? = candidate.E
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = vxa(arrayOfNulls<e.c>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = fx4.b(stack)
                        }
                    }
                    // Walks forward along f_3, the opposite direction to the ancestor helpers.
                    current = current.f_3
                }
            }
            // Adds further branches derived from this one before the next pop.
            fx4.a(branches, branch)
        }
    }
}
