/*
 * Registry of WorkSpecHolder objects keyed by WorkId, in insertion order. Every method holds lock
 * for its whole body, so getOrCreate's lookup-then-insert and the filter-then-remove happen as one
 * step relative to these methods.
 */
package unnamed

class WorkStore {
    val lock: Any = Any()
    val workSpecs: LinkedHashMap<WorkId, WorkSpecHolder> = LinkedHashMap()
    
    fun contains(id: WorkId): Boolean {
        synchronized(lock) {
            return workSpecs.containsKey(id)
        }
    }
    
    fun remove(id: WorkId): WorkSpecHolder? {
        synchronized(lock) {
            return workSpecs.remove(id)
        }
    }
    
    fun removeAllByWorkSpecId(workSpecId: String): List<WorkSpecHolder> {
        synchronized(lock) {
            // Matches are copied out first, so the map is not changed while it is being walked;
            // the result is an empty list when nothing matches.
            val filtered = workSpecs.filter { it.key.workSpecId == workSpecId }
            for (key in filtered.keys) {
                workSpecs.remove(key)
            }
            return filtered.values.toList()
        }
    }
    
    fun getOrCreate(id: WorkId): WorkSpecHolder {
        synchronized(lock) {
            var holder = workSpecs[id]
            if (holder == null) {
                holder = WorkSpecHolder(id)
                workSpecs.put(id, holder)
            }
            return holder
        }
    }
}
