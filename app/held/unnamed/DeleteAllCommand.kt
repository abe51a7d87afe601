/*
 * Clears the whole SelectionState buffer by replacing the range from 0 to its length with an empty
 * string.
 */
package unnamed

class DeleteAllCommand : EventHandler3 {
    override fun onEvent(state: SelectionState) {
        state.replace(0, state.buffer.length(), "")
    }

    override fun equals(other: Any?): Boolean {
        return other is DeleteAllCommand
    }

    override fun hashCode(): Int {
        // Every instance is equal, so the hash depends only on the class.
        return Reflection.kClassOf(DeleteAllCommand::class.java).hashCode()
    }

    override fun toString(): String {
        return "DeleteAllCommand()"
    }
}
