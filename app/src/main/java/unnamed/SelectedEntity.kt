package unnamed

/**
 * No subclass holds state: two instances of the same subclass are always equal, and instances of
 * different subclasses never are; instances of the same subclass share one hash code.
 */
sealed class SelectedEntity {
    class Competition : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type test alone decides equality; the identity check above only shortcuts it.
            return other is Competition
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Competition(competition=null)"
    }

    class Team : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Team
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Team(team=null)"
    }

    class Player : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Player
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Player(player=null)"
    }

    class Editor : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Editor
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Editor(editor=null)"
    }

}
