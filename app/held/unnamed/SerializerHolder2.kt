package unnamed

/**
 * Value produced lazily by DefaultHandlerProducer; the structural policy treats equal values as
 * unchanged.
 */
val SerializerHolder2 = LazyStateHolder(
    policy = StructuralPolicy.INSTANCE,
    producer = DefaultHandlerProducer()
)
