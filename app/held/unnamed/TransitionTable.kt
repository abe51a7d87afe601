package unnamed

object TransitionTable {
    // Keys combine the source id (upper bits) and the destination id (lower 6 bits).
    val TRANSITIONS = IntKeyedTable<Transition>().apply {
        // If the ids were 1 and 2, the key would be 1 shl 6 or 2 = 66.
        put(
            AudioState.WINDOW.id shl 6 or AudioState.WINDOW.id,
            SelfTransition(AudioState.WINDOW, AudioState.WINDOW, 1)
        )
        put(
            AudioState.QUEUE.id shl 6 or AudioState.WINDOW.id,
            Transition(AudioState.WINDOW, AudioState.QUEUE, 0)
        )
        put(
            AudioState.WINDOW.id shl 6 or AudioState.QUEUE.id,
            Transition(AudioState.QUEUE, AudioState.WINDOW, 0)
        )
    }
}
