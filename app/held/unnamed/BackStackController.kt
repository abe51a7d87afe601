/*
 * Keeps a navigation back stack and a set of entries in transition as two mutable state flows,
 * each also exposed as a read-only flow. Changes to the back stack list happen under a fair lock,
 * while the transition set is replaced without taking it. Pushing appends at the end, so the last
 * element is the top. The pop methods first drop the target entry, and the entry just beneath or
 * on top of it, from the transition set, then change the list through popBackStackUntil or push.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BackStackController {

    /**
     * A fair lock hands itself to waiting threads in arrival order, so back stack updates run in
     * the order they were requested.
     */
    val lock = ReentrantLock(true)

    val backStack: MutableStateFlow<List<NavBackStackEntry>> =
        MutableStateFlow(emptyList())
    val transitionsInProgress: MutableStateFlow<Set<NavBackStackEntry>> =
        MutableStateFlow(emptySet())
    var pending = false

    val backStackFlow = backStack.asStateFlow()
    val transitionsInProgressFlow = transitionsInProgress.asStateFlow()

    abstract fun createBackStackEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry

    open fun addTransitionInProgress(entry: NavBackStackEntry) {
        // Because this is a set, adding an entry that is already present leaves it unchanged.
        transitionsInProgress.value = transitionsInProgress.value.plus(entry)
    }

    fun replaceEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            val updatedBackStack = backStack.value.toMutableList()
            // Finds the last entry whose f equals the new entry's f and swaps it in place. If
            // nothing matches, indexOfLast gives -1 and the assignment throws
            // IndexOutOfBoundsException.
            updatedBackStack[updatedBackStack.indexOfLast { it.f == backStackEntry.f }] = backStackEntry
            backStack.value = updatedBackStack
        }
    }

    open fun popBackStackUntil(popUpTo: NavBackStackEntry, fromOnBackPressed: Boolean) {
        lock.withLock {
            // takeWhile stops at the first entry equal to popUpTo, so that entry and everything
            // above it are removed. For example, [A, B, C] popped to B leaves [A]. If popUpTo is
            // absent, the list is unchanged.
            backStack.value = backStack.value.takeWhile { it != popUpTo }
        }
    }

    open fun popBackStackWithTransitions(popUpTo: NavBackStackEntry, fromOnBackPressed : Boolean) {
        // Nothing to do for an entry that is still transitioning but no longer on the back stack
        if (
            !((transitionsInProgress.value.any { it === popUpTo }) &&
            (backStack.value.none { it === popUpTo }))
        ) {
            transitionsInProgress.value = transitionsInProgress.value.minus(popUpTo)
            // Picks the entry directly below popUpTo by comparing last indexes. For example, in
            // [A, B, C] with popUpTo C this gives B. If popUpTo is absent, its index is -1,
            // nothing qualifies and previous is null.
            val previous = backStack.value.findLast { it != popUpTo && backStack.value.indexOfLast { match -> match == it } < backStack.value.indexOfLast { match -> match == popUpTo } }
            if (previous != null) {
                transitionsInProgress.value = transitionsInProgress.value.minus(previous)
            }
            popBackStackUntil(popUpTo, fromOnBackPressed)
        }
    }

    open fun removeTransitionInProgress(entry: NavBackStackEntry) {
        transitionsInProgress.value = transitionsInProgress.value.minus(entry)
    }

    open fun push(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            // New entries go to the end, so the last index holds the most recent push.
            backStack.value = backStack.value + backStackEntry
        }
    }

    fun pop(backStackEntry: NavBackStackEntry) {
        // Nothing to do for an entry that is already transitioning and still on the back stack
        if (
            !((transitionsInProgress.value.any { it === backStackEntry }) &&
            backStack.value.any { it === backStackEntry })
        ) {
            // Reads the current top before the push below, so it refers to the entry that was on
            // top beforehand.
            val previous = backStack.value.lastOrNull()
            if (previous != null) {
                transitionsInProgress.value = transitionsInProgress.value.minus(previous)
            }
            transitionsInProgress.value = transitionsInProgress.value.minus(backStackEntry)
            // The entry is added again through push, so it lands at the end.
            push(backStackEntry)
        }
    }

}
