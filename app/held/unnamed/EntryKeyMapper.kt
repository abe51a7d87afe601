/*
 * Maps a storage key entity to a string pair by encoding its key with EntryKeyCodec.
 */
package unnamed

object EntryKeyMapper : (WorkflowStorageKeyEntity) -> Pair<String, String> {
    override fun invoke(entry: WorkflowStorageKeyEntity): Pair<String, String> = EntryKeyCodec.encodeKey(entry.key)
}
