/*
 * Supplies the audience SDK contract and forwards every ScreenDependencies2 and
 * ContactDependencies call to the two constructor objects by delegation.
 */
package unnamed

internal class AudienceSdkProvider(
    private val screenDependencies: ScreenDependencies2,
    private val contactDependencies: ContactDependencies,
    private val config: AudienceSdkConfig
) : AudienceSdkDependencies, ScreenDependencies2 by screenDependencies, ContactDependencies by contactDependencies {

    /**
     * The enqueuer is built from view state, contacts, events and config on the first
     * audienceSdk() call, then the same one is returned on every later call.
     */
    private val audienceSdkContract by lazy {
        AudienceContactEnqueuer(
            viewState = screenDependencies.viewState(),
            contacts = contactDependencies.contacts(),
            experimentVariant = config,
            events = screenDependencies.events()
        )
    }

    override fun audienceSdk(): AudienceContactEnqueuer {
        return audienceSdkContract
    }

    companion object {
        var instance: AudienceSdkProvider? = null
    }
}
