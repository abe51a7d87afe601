package unnamed

/**
 * Callbacks for [DragEventHolder] events. All of them do nothing by default except [onHandle],
 * which reports whether this listener handled the event.
 */
internal interface NodeLifecycleListener {
    /**
     * Defaults let implementers override only the stages they need. onHandle must always be
     * implemented.
     */
    fun onOpen(event: DragEventHolder) { }

    fun onClose(event: DragEventHolder) { }

    fun onCancel(event: DragEventHolder) { }

    fun onUpdate(event: DragEventHolder) { }

    fun onFinish(event: DragEventHolder) { }

    fun onHandle(event: DragEventHolder): Boolean
}
