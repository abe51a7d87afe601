/*
 * Wires the injected services into an EditionTracker exposed as controller. Its ActionHandler2
 * receives this holder as controllerHolder, and config and factory stay public properties.
 */
package unnamed

class ControllerHolder(
    rvs: StringSource,
    coroutine: CoroutineDispatchers,
    val config: Config2,
    rei: EditionRemoteApi,
    val factory: OrderedListFactory,
    imageItemBuilder: ImageItemBuilder,
    surface: StringProvider2
) : AbstractMediaBase() {

    override val controller: EditionTracker = EditionTracker(
        config = config,
        coroutineContext = coroutine,
        factory = rei,
        itemBuilder = imageItemBuilder,
        rvs = rvs,
        strings = surface,
        eventHandler = ActionHandler2(
            controllerHolder = this
        )
    )
}
