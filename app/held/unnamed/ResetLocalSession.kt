package unnamed

/**
 * Suspend action that clears the owner's session store.
 */
class ResetLocalSession
constructor(private val owner: LandaZoCoroutineScope) : suspend () -> Unit {

        override suspend operator fun invoke() {
            owner.sessionStore().clear()
        }
}
