package unnamed

/** Creates a [NodeFactory] with its default arguments. */
class DefaultInstanceFactory : () -> NodeFactory {
    override fun invoke(): NodeFactory = NodeFactory(3, false)

    companion object {
        // One shared instance; each invoke still builds a new NodeFactory.
        @JvmField
        val INSTANCE = DefaultInstanceFactory()
    }
}
