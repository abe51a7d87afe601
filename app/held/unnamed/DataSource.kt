package unnamed

/**
 * A source that fetches a [DataSourceResult].
 */
internal interface DataSource {
    /**
     * Fetches the data.
     */
    suspend fun fetch(): DataSourceResult

    /**
     * Creates a [BitmapFactoryDecoder] for a source and its options.
     */
    interface DataSourceFactory {
        /**
         * The result may be null, and callers must handle that case.
         */
        fun create(source: ImageSource, options: ImageOptions2): BitmapFactoryDecoder?
    }
}
