/*
 * Builds work requests from a builder that validates the spec and then copies the builder's id,
 * spec and tags into a new request.
 */
package unnamed

import java.util.UUID

class BackoffWorkRequest internal constructor(
    id: UUID, spec: WorkRequestSpec, tags: Set<String>
) : BaseWorkRequest(id, spec, tags) {
    class Builder(workerClass: Class<*>) :
        BaseWorkRequest.Builder<Builder?, BackoffWorkRequest?>(workerClass) {
        override fun self(): Builder {
            return this
        }

        override fun build(): BackoffWorkRequest {
            // Backoff criteria and a device-idle constraint cannot be combined, so build throws
            // IllegalArgumentException when both are set.
            require(!(backoffCriteriaSet && spec.constraints.requiresDeviceIdle)) { "Cannot set backoff criteria on an idle mode job" }
            return BackoffWorkRequest(id, spec, tags)
        }
    }
}
