/*
 * Remembers one ReleasableResource per value and keyed list and updates its index on each
 * composition. When the ambient PrefetchHandleProvider changes, the resource is re-parented, and a
 * pinned resource moves its handle to the new parent. The resource then gets a releaser side
 * effect and is provided to content through DefaultStateHolder.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot

@Composable
fun Content(value: Any, i: Int, keyedList: KeyedList, content: @Composable () -> Unit) {
	val resource = remember(value, keyedList) { ReleasableResource(value, keyedList) }
	resource.indexState.set(i)
	val currentPrefetchHandleProvider = DefaultStateHolder.defaultState.current as PrefetchHandleProvider?
	Snapshot.withoutReadObservation {
		// Inside withoutReadObservation, reading parentState does not subscribe this composition
		// to it.
		if (currentPrefetchHandleProvider !== resource.parentState.value) {
			resource.updateParent(currentPrefetchHandleProvider)
			// Move the held handle over to the new parent
			if (resource.pinCount.get() > 0) {
				// The old handle is released before a new one is acquired, so the resource never
				// holds handles from two parents.
				resource.parentHandle()?.release()
				resource.setParentHandle(currentPrefetchHandleProvider?.acquireHandle())
			}
		}
	}
	
	val releaser = remember(resource) { { _: ScreenArgs -> ResourceReleaser(resource) } }
	rememberSideEffect1(resource, releaser)
	
	ProvideState(
		DefaultStateHolder.defaultState.createState(resource),
		content = content
	)
}
