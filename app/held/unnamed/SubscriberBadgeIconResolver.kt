/*
 * Builds badge icon URLs from a subscriber badge configuration. Its companion groups static
 * precondition checks with helpers for chunking lists, running background tasks, hashing longs and
 * logging errors. iconUrl maps the four fa- prefixed style types to a styled icon path and sends
 * every other type to the custom icon path.
 */
package unnamed

import landaZo.core.domain.model.OWSubscriberBadgeConfiguration

@Deprecated("This resolver is deprecated")
class SubscriberBadgeIconResolver : BadgeIconUrlResolver {

    companion object {
        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                // message.toString() turns a null message into the text "null" rather than an
                // empty message.
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indices run from 0 to size - 1, so a size of 0 rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun ensureNotNull(value: Any?) {
            // The !! throws NullPointerException with no message when value is null.
            value!!
        }

        @JvmStatic
        fun ensureNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNull(value: Any?) {
            if (value == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalStateException(message.toString())
            }
        }

        /**
         * Splits [items] into consecutive chunks of [size] elements and collects the transformed chunks.
         */
        @JvmStatic
        fun chunked(
            size: Int,
            transform: (List<Any?>) -> Any?,
            items: ImmutableItemList
        ): PersistentItemList {
            require(size > 0 && size > 0) { "size $size must be greater than zero." }
            val count = items.size
            val builder = SmallPersistentItemVector.EMPTY.builder()
            // Chunks start every size items, and the last chunk may be shorter. For example, 7
            // items with size 3 give chunks of 3, 3 and 1, and an empty list gives an empty
            // result.
            for (start in 0 until count step size) {
                val chunkSize = minOf(size, count - start)
                builder.add(transform(items.subList(start, start + chunkSize)))
            }
            return builder.build()
        }

        @JvmStatic
        fun runTask(
            target: TaskTarget,
            payload: TaskPayload,
            continuation: TaskContinuation,
            listener: TaskListener
        ): Any? = TaskRunner.run(continuation, TaskDispatchers.background, BackgroundTask(target, payload, null, listener))

        @JvmStatic
        fun fontAwesomeIconUrl(
            type: String,
            name: String
        ) = "https://static-cdn.spot.im/production/icons/font-awesome/v5.15.2/$type/$name.png"

        @JvmStatic
        fun longHashCode(value: Long): Int = (value xor (value ushr 32)).toInt()

        @JvmStatic
        fun logError(logger: AppLogger, message: String, throwable: Throwable) {
            // Logs only when the logger's minimum severity is at or below 6, always passing 6 and
            // a null third argument.
            if (logger.minSeverity() <= 6) {
                logger.log(message, 6, null, throwable)
            }
        }
    }

    override fun iconUrl(config: OWSubscriberBadgeConfiguration): String {
        // Type matching is exact and case-sensitive. Any other type falls through to the custom
        // icon path, which is built from the name alone.
        return when (config.type) {
            "fa-light" -> fontAwesomeIconUrl("light", config.name)
            "fa-solid" -> fontAwesomeIconUrl("solid", config.name)
            "fa-regular" -> fontAwesomeIconUrl("regular", config.name)
            "fa-brands" -> fontAwesomeIconUrl("brands", config.name)
            else -> "https://static-cdn.spot.im/production/icons/custom/${config.name}.png"
        }
    }
}
