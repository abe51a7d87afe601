package unnamed

/** A flow that Fragment.collectFlow collects on the main thread (ExtensionsKt); its values reach the collector untyped. */
typealias CollectableFlow = kotlinx.coroutines.flow.Flow<Any?>
