/*
 * Prunes stale entries from a scope's tracked set when handed a host. It acts only when the
 * scope's changeCount still equals version, set is the scope's trackedStates, and the host is an
 * ActiveSession. Each entry whose stored version differs is passed to the session tracker's
 * recordRead. A ScreenStateStore entry is also recorded with observers unless retained, and is
 * dropped from derivedStates, before the entry is removed.
 */
package unnamed

import kotlin.jvm.functions.Function1

class RemoveMatchingEntries(
    val owner: RecomposeScope,
    val version: Int,
    val set: IdentityArraySet<Any?>
) : LambdaBase(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val host = p1 as ComposeHost
        val scope = owner
        val token = scope.changeCount
        val expected = version
        if (token == expected) {
            val tracked = scope.trackedStates
            val entries = set
            if (entries == tracked && host is ActiveSession) {
                val metadata = entries.control
                // Each Long holds the control bytes of 8 slots; lastIndex is size minus 2, which
                // sets the final group scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // only groups that hold at least one full slot
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Groups before lastIndex scan 8 slots. At group == lastIndex the
                            // inverted difference is -1, its top bit gives 1, and only 7 slots are
                            // scanned, after which the loop ends.
                            val slotCount = 8 - (group - lastIndex).inv().ushr(31)
                            for (slot in 0 until slotCount) {
                                // a full slot has the high bit of its control byte clear
                                if ((slots and 0xffL) < 128L) {
                                    // Group 2, slot 3 maps to index 19.
                                    val index = (group shl 3) + slot
                                    val key = entries.values[index]
                                    val stale = entries.versions[index] != expected
                                    if (stale) {
                                        val session = host as ActiveSession
                                        session.tracker.recordRead(key, scope)
                                        if (key is ScreenStateStore) {
                                            val derived = key
                                            if (!session.tracker.retained.contains(derived)) {
                                                session.observers.record(derived)
                                            }
                                            val dependencies = scope.derivedStates
                                            dependencies?.remove(key)
                                        }
                                    }
                                    if (stale) {
                                        entries.removeAt(index)
                                    }
                                }
                                slots = slots.shr(8)
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group += 1
                    }
                }
            }
        }
    }
}
