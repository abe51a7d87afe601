package unnamed

/**
 * No subclass holds state: two instances of the same subclass are always equal, and instances of
 * different subclasses never are. Since every hashCode throws, none of them can be a key in a
 * hash-based map or set.
 */
sealed class SelectedEntity {
    class Competition : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type test alone decides equality; the identity check above only shortcuts it.
            return other is Competition
        }

        // The wrapped value is always null, so hashing it fails.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Competition(competition=null)"
    }

    class Team : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Team
        }

        // The wrapped value is always null, so hashing it fails.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Team(team=null)"
    }

    class Player : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Player
        }

        // The wrapped value is always null, so hashing it fails.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Player(player=null)"
    }

    class Editor : SelectedEntity() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Editor
        }

        // The wrapped value is always null, so hashing it fails.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Editor(editor=null)"
    }

}
