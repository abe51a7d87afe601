/*
 * A suspend function that asks the receiver's dispatcher for an API result, using the edition
 * currently held in its config.
 */
package unnamed

class ApiResultFunction(
    private val receiver: PlayerHost,
) : suspend (String, Int) -> Any? {
    override suspend fun invoke(
        locator: String,
        token: Int,
    ): Any? =
        receiver.dispatcher.requestApiResult(
            token,
            (receiver.config.editionFlow().value as EditionSettings).edition,
            locator,
        )
}
