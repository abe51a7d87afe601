package unnamed

/**
 * Wraps a Job and forwards its Job members to it, while holding a SessionListener.
 */
internal class ChannelJob(private val delegate: Job,
						  private val channel: SessionListener) : Job by delegate {

	override fun toString(): String =
			"ChannelJob[$delegate]"
}
