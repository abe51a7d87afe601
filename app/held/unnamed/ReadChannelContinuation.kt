/*
 * Returns a suspending block in which the source processes the receiver's data source.
 */
package unnamed

internal fun readChannel(source: ProcessingContentSource): suspend ScopedDataProvider.() -> Unit = {
  source.process(dataSource)
}
