/*
 * Room-style data access for the WorkProgress table, exposed through EventListener3. onText
 * deletes the rows for one work spec id, onItem inserts or replaces one row, and onClose deletes
 * every row. Each method first asserts it is not inside a suspending transaction, then runs in its
 * own transaction that commits only if the statement completes. The two delete statements are
 * acquired from shared query objects before the transaction and released in finally, so they are
 * returned even when execution throws.
 */
package unnamed

public class WorkProgressDaoImpl(
  __db: RoomDatabaseRef,
) : EventListener3 {
  private val __db: RoomDatabaseRef

  private val __insertAdapterOfWorkProgress: WorkProgressInsertAdapter

  private val __preparedStmtOfDeleteByWorkSpecId: WorkProgressDeleteByIdQuery

  private val __preparedStmtOfDeleteAll: WorkProgressDeleteAllQuery

  init {
    this.__db = __db
    this.__insertAdapterOfWorkProgress = WorkProgressInsertAdapter(__db)
    this.__preparedStmtOfDeleteByWorkSpecId = WorkProgressDeleteByIdQuery(__db)
    this.__preparedStmtOfDeleteAll = WorkProgressDeleteAllQuery(__db)
  }

  public override fun onText(s: String?) {
    this.__db.assertNotSuspendingTransaction()
    val _stmt: StatementBinder = this.__preparedStmtOfDeleteByWorkSpecId.acquire()
    var _argIndex: Int = 1
    // A null id binds SQL NULL, and work_spec_id=NULL matches no row, so nothing is deleted.
    if (s == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, s)
    }
    this.__db.beginTransaction()
    try {
      _stmt.execute()
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
      this.__preparedStmtOfDeleteByWorkSpecId.release(_stmt)
    }
  }

  public override fun onItem(workProgress: WorkProgress) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      this.__insertAdapterOfWorkProgress.write(workProgress)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  public override fun onClose() {
    this.__db.assertNotSuspendingTransaction()
    val _stmt: StatementBinder = this.__preparedStmtOfDeleteAll.acquire()
    this.__db.beginTransaction()
    try {
      _stmt.execute()
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
      this.__preparedStmtOfDeleteAll.release(_stmt)
    }
  }
}
