package unnamed

abstract class NestedNameFormatter : CustomSerializer<String>() {
    abstract fun nestedName(descriptor: FieldDescriptor, index: Int): String

    // The parent name is looked up, but the nested name is returned unchanged.
    override fun childTag(descriptor: FieldDescriptor, index: Int): String {
        val nestedName = nestedName(descriptor, index)
        // An empty tag stack gives an empty parent name instead of throwing.
        val parentName = tagStack.lastOrNull() ?: ""
        return nestedName
    }
}
