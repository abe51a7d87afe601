/*
 * Models the state of a load as a sealed hierarchy: Empty, Loading and Error are data-free
 * singletons, while Success carries the items, a live count and a refreshing flag. Success
 * implements equality and hashing by hand over those three fields, so two Success instances with
 * equal contents compare equal even though they are distinct objects. Callers are expected to
 * branch on the subtype to decide what to show.
 */
package unnamed

public sealed class LoadState {
    public data object Empty: LoadState()

    public class Success: LoadState {
        @JvmField
        public final val items: ImmutableList<BettingOrAdItem>
        @JvmField
        public final val liveCount: Int
        @JvmField
        public final val isRefreshing: Boolean
        public constructor(items: ImmutableList<out BettingOrAdItem>, liveCount: Int, isRefreshing: Boolean) {
            // The covariant argument is stored under the invariant field type through an unchecked
            // cast; the cast itself makes no copy of the list.
            this.items = items as ImmutableList<BettingOrAdItem>
            this.liveCount = liveCount
            this.isRefreshing = isRefreshing
        }
        /**
         * Returns true only when other is a Success whose items, liveCount and isRefreshing all
         * match, checked in that order.
         */
        override operator fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                (other !is LoadState.Success) -> return false
                this.items == other.items -> {
                    when {
                        this.liveCount == other.liveCount -> {
                            when {
                                this.isRefreshing == other.isRefreshing -> return true
                            }
                            return false
                        }
                    }
                    return false
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // Mixes in the same three fields that equals compares, so equal instances produce
            // equal hashes.
            return HashUtils2.accumulate(this.liveCount, this.items.hashCode() * 31, 31) + this.isRefreshing.hashCode()
        }

        override fun toString(): String {
            return SrgbEncoder.appendAndBuild(
                StringBuilder("Success(items=").append(items).append(", liveCount=").append(liveCount)
                    .append(", isRefreshing="), isRefreshing, ")"
            )
        }
    }

    /**
     * Loading and Error print as their bare names, with no fields to show.
     */
    public data object Loading: LoadState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    public data object Error: LoadState() {
        override fun toString(): String {
            return "Error"
        }
    }
}
