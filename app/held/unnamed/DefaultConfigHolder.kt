package unnamed

public object DefaultConfigHolder {
    /**
     * Built once, on first access of the object, and seeded with DefaultValueSupplier(0).
     */
    public val defaultConfig: SnapshotStateFactory = SnapshotStateFactory(DefaultValueSupplier(0))
}
