package unnamed

internal class CombinedAppealState {

    /**
     * Combines the eligibility resource with the second resource.
     * When both succeed, the second result is passed on only if the first is true.
     */
    fun combine(first: Resource<Boolean>?, second: Resource<Boolean>?): Resource<Boolean?> {
        if (first is Resource.Success && second is Resource.Success) {
            if (first.result) {
                return Resource.Success(second.result)
            }
            // A false eligibility yields Success(null), not Success(false).
            return Resource.Success(null)
        }

        // Loading on either side wins. Any other mix, including null inputs, gives Failure.
        if (first is Resource.Loading || second is Resource.Loading) {
            return Resource.Loading
        } else {
            return Resource.Failure()
        }
    }
}
