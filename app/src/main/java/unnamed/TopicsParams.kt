/*
 * Holds the topics for a request; equality ignores order by comparing sizes and then sets. So [a,
 * a, b] equals [a, b, b], because both have size three and the set {a, b}.
 */
package unnamed

import android.adservices.topics.Topic

import java.util.Objects

/**
 * Topic settings for a request.
 *
 * @property topics the list of topics
 */
internal class TopicsParams internal constructor(val topics: List<Topic>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsParams) return false
        if (topics.size != other.topics.size) return false
        return topics.toSet() == other.topics.toSet()
    }

    override fun hashCode(): Int {
        // Hashing the set keeps hashCode consistent with the order-insensitive equals.
        return Objects.hash(topics.toSet())
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
