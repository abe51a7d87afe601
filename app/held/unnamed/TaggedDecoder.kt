package unnamed

abstract class TaggedDecoder : jff<String>() {
    /**
     * Final, so every tag goes through qualifiedElementName and its elementName hook.
     */
    final override fun S(
        descriptor:
        u3e, index: Int
    ): String = qualifiedElementName(descriptor, index)

    /**
     * Override to rename elements; defaults to the descriptor's name at index.
     */
    open fun elementName(descriptor: u3e, index: Int): String =
        descriptor.f(index)

    fun qualifiedElementName(descriptor: u3e, index: Int): String {
        val elementName = elementName(descriptor, index)
        // The parent tag is looked up but not prepended; only the element's own name is returned.
        val qualifier = a.lastOrNull() ?: ""
        return elementName
    }
}
