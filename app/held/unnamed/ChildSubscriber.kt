/*
 * Wraps a parent snapshot, or the snapshot current on the calling thread when the parent is null,
 * and layers merged read and write observers over it. Id, invalid set, read-only flag, state
 * objects, modified state and write count are all read through upstream(), so the 0 and empty set
 * given to the base constructor never reach those getters. Nested snapshots either go straight
 * upstream with the merged observers or, when not nested, are taken upstream without a read
 * observer and wrapped again here. Applying, committing, recording modified objects and setting id
 * or invalid set are routed to PlaceholderUtils.unsupported.
 */
package unnamed

/**
 * The observer helpers live in the companion because superclass constructor arguments cannot refer
 * to this.
 */
internal class ChildSubscriber(private val parent: Snapshot?, readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?, private val isNested: Boolean, private val disposeParent: Boolean) : Snapshot(0, SnapshotIdSet.EMPTY, SnapshotKt.mergeReadObserver(readObserver, parentReadObserver(parent), isNested), SnapshotKt.mergeWriteObserver(writeObserver, parentWriteObserver(parent))) {
  /**
   * Keeps the merged read observer the base class received; wrappedOnEach and currentReadObserver
   * return it, and both nested-snapshot methods merge it in.
   */
  private var ownReadObserver: ((Any) -> Unit)? = this.readObserver

  private var ownWriteObserver: ((Any) -> Unit)? = this.writeObserver

  private val creationTime: Long = Timestamps.current()

  override val id: Int
    get() = upstream().id

  override val invalid: SnapshotIdSet
    get() = upstream().invalid

  override val readOnly: Boolean
    get() = upstream().readOnly

  public final override val stateObjects: ScatterSetSource<StateObject>?
    get() = upstream().stateObjects

  public final override val modified: SealedResult
    get() = upstream().modified

  public final override val wrappedOnEach: ((Any) -> Unit)?
    get() = this.ownReadObserver

  public final override val wrappedOnError: ((Any) -> Unit)?
    get() = this.ownWriteObserver

  override val writeCount: Int
    get() = upstream().writeCount

  public final override fun recordModifiedObjects(objects: ScatterSetSource<StateObject>?): Unit = PlaceholderUtils.unsupported()

  public final override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): Snapshot {
    val mergedReadObserver = SnapshotKt.mergeReadObserver(readObserver, wrappedOnEach, true)
    val mergedWriteObserver = SnapshotKt.mergeWriteObserver(writeObserver, wrappedOnError)
    val takeNestedSnapshot: Snapshot
    if (!isNested) {
      // Non-nested path: upstream gets no read observer, and the wrapper is built with
      // disposeParent true, so disposing the wrapper also disposes this upstream snapshot.
      val nestedSnapshot = upstream().takeNestedSnapshot(null, mergedWriteObserver)
      takeNestedSnapshot = ChildSubscriber(nestedSnapshot, mergedReadObserver, mergedWriteObserver, false, true)
    } else {
      takeNestedSnapshot = upstream().takeNestedSnapshot(mergedReadObserver, mergedWriteObserver)
    }
    return takeNestedSnapshot
  }

  override fun dispose() {
    disposed = true
    // The non-nested branch of takeNestedSnapshot sets this flag because it created the upstream
    // snapshot; a null parent is skipped.
    if (disposeParent) {
      parent?.dispose()
    }
  }

  public final override fun currentReadObserver(): ((Any) -> Unit)? = wrappedOnEach

  override fun applyChanges(): Unit = PlaceholderUtils.unsupported()

  override fun validateAndCommit(): Unit = PlaceholderUtils.unsupported()

  override fun validate(): Unit = upstream().validate()

  public final override fun recordRead(read: StateObject): Unit = upstream().recordRead(read)

  public final override fun setId(value: Int): Unit = PlaceholderUtils.unsupported()

  public final override fun setInvalid(value: SnapshotIdSet): Unit = PlaceholderUtils.unsupported()

  override fun setWriteCount(value: Int): Unit = upstream().setWriteCount(value)

  public final override fun takeNestedMutableSnapshot(readObserver: ((Any) -> Unit)?): TransparentSnapshot {
    val mergedReadObserver = SnapshotKt.mergeReadObserver(readObserver, wrappedOnEach, true)
    val takeNestedMutableSnapshot: TransparentSnapshot
    if (!isNested) {
      // Same split as takeNestedSnapshot, except that transparentObserverMutableSnapshot attaches
      // the merged read observer.
      val nestedMutableSnapshot = upstream().takeNestedMutableSnapshot(null)
      takeNestedMutableSnapshot = SnapshotKt.transparentObserverMutableSnapshot(nestedMutableSnapshot, mergedReadObserver, true)
    } else {
      takeNestedMutableSnapshot = upstream().takeNestedMutableSnapshot(mergedReadObserver)
    }
    return takeNestedMutableSnapshot
  }

  fun upstream(): Snapshot {
    val upstream: Snapshot
    if (parent == null) {
      // With no parent the thread-local is read on every call, so the target follows whatever
      // snapshot is current on the calling thread at that moment.
      val threadLocal = SnapshotKt.threadSnapshot
      upstream = threadLocal.get()
    } else {
      upstream = parent
    }
    return upstream
  }

  private companion object {
    private fun parentReadObserver(parent: Snapshot?): ((Any) -> Unit)? {
      val readObserver: ((Any) -> Unit)?
      if (parent != null && parent.wrappedOnEach != null) {
        readObserver = parent.wrappedOnEach
      } else {
        val threadLocal = SnapshotKt.threadSnapshot
        readObserver = threadLocal.get().readObserver
      }
      return readObserver
    }

    private fun parentWriteObserver(parent: Snapshot?): ((Any) -> Unit)? {
      val writeObserver: ((Any) -> Unit)?
      if (parent != null && parent.wrappedOnError != null) {
        writeObserver = parent.wrappedOnError
      } else {
        val threadLocal = SnapshotKt.threadSnapshot
        writeObserver = threadLocal.get().writeObserver
      }
      return writeObserver
    }
  }
}
