/*
 * A DAO over the dependency table, which links work specs to their prerequisite ids. Each query
 * binds one id, or SQL NULL when the id is null, and runs as a blocking call. It reads the cursor
 * and then closes it and releases the statement in a finally block. save writes through
 * WorkDependencyInsertAdapter inside its own transaction.
 */
package unnamed

import android.database.Cursor

public class WorkDependencyDao(
  private val __db: RoomDatabaseRef,
) : PreferenceStore3 {
  /**
   * Built once in init and reused by every save call.
   */
  private val __insertAdapterOfDependency: StatementWriter<Dependency>

  init {
    this.__insertAdapterOfDependency = WorkDependencyInsertAdapter(__db)
  }

  /**
   * Returns the work_spec_id of every row whose prerequisite is the given id. An id with no rows
   * gives an empty list.
   */
  public override fun getEntries(prerequisiteId: String?): List<String?> {
    val _sql: String = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
    val _statement: RoomSqlQuery = RoomSqlQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    val _tmpPrerequisiteId: String? = prerequisiteId
    // A null id is bound as NULL, and since = never matches NULL in SQL, the result is then empty.
    if (_tmpPrerequisiteId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpPrerequisiteId)
    }
    // Throws if called inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = SqliteUtils.rawQuery(__db, _statement, false)
    try {
      // The row count presizes the list, and a NULL column is kept as a null entry.
      val _result: MutableList<String?> = ArrayList<String?>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _tmp: String?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(0)
        }
        _result.add(_tmp)
      }
      return _result
    } finally {
      // Runs whether or not reading succeeded. It closes the cursor before releasing the
      // statement.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns true when the work spec has no prerequisite whose workspec row is in a state other
   * than 2. For example, a spec whose prerequisites are all in state 2, or one with none, gives
   * COUNT(*)=0 and so true.
   */
  public override fun contains(id: String?): Boolean {
    val _sql: String =
        "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
    val _statement: RoomSqlQuery = RoomSqlQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    val _tmpId: String? = id
    if (_tmpId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpId)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = SqliteUtils.rawQuery(__db, _statement, false)
    try {
      val _result: Boolean
      // An aggregate without GROUP BY returns one row, so the false branch only covers an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * If write throws, setTransactionSuccessful is skipped, and endTransaction then rolls the insert
   * back.
   */
  public override fun save(dependency: Dependency) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfDependency.write(dependency)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * True when at least one row lists the id as its prerequisite. For example, two matching rows
   * give COUNT(*) 2, so 2>0 yields 1 and the method returns true.
   */
  public override fun hasDependents(id: String?): Boolean {
    val _sql: String = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?"
    val _statement: RoomSqlQuery = RoomSqlQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    val _tmpId: String? = id
    if (_tmpId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpId)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = SqliteUtils.rawQuery(__db, _statement, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
