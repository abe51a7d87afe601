/*
 * Declares a closeable SQL session that runs statements with a parameter count and an optional
 * ValueSink binder, and lets table listeners be added, removed and notified.
 */
package unnamed

import java.io.Closeable

interface SessionDatabase : Closeable {
    fun newTransaction(): PagingSource.PagingResult

    /**
     * The parameter count defaults to 0 and the binder to null, so a statement without arguments
     * needs neither.
     */
    fun executeUpdate(
        identifier: Int?,
        sql: String,
        parameters: Int = 0,
        binder: (ValueSink.() -> Unit)? = null
    ): PagingSource<Long>

    fun listenTables(
        tables: Array<String>,
        listener: TableListener
    )

    fun getSchemaHandle(): Listenable.TransactionBase?

    fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (ResultCursor) -> PagingSource<R>,
        parameters: Int,
        binder: (ValueSink.() -> Unit)?
    ): PagingSource<R>

    fun unlistenTables(
        tables: Array<String>,
        listener: TableObserver
    )

    fun notifyTablesChanged(vararg table: String)

}
