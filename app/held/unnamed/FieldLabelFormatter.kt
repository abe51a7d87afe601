package unnamed

// Formats an entry as "'<name>' <description>".
class FieldLabelFormatter(owner: FieldScopeOwner) : LambdaImpl(1), Function1<FieldCatalog.Entry, String> {
    @JvmField
    var scope: FieldScope? = null

    /**
     * An entry named id with description "Primary key" gives "'id' Primary key".
     */
    override fun invoke(p1: FieldCatalog.Entry): String = "'" + p1.name() + "' " + p1.description()

}
