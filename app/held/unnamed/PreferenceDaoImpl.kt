/*
 * Stores preference rows and reads their long values from the work database, inserting within a
 * transaction and querying with a bound key.
 */
package unnamed

import android.database.Cursor
import androidx.work.impl.WorkDatabase

public class PreferenceDaoImpl(
  private val __db: WorkDatabase,
) : LongPreferenceStore {
  override fun addListener(preference: PreferenceEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      insertAdapter.insert(preference)
      __db.setTransactionSuccessful()
    } finally {
      // Runs even on failure; without setTransactionSuccessful, the insert is rolled back.
      __db.endTransaction()
    }
  }

  override fun lookupLong(key: String): Long? {
    val _sql: String = "SELECT long_value FROM Preference where `key`=?"
    val _statement: RoomSqlQuery = RoomSqlQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, key)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = rawQuery(__db, _statement, false)
    try {
      val _result: Long?
      _result = if (_cursor.moveToFirst()) {
        val _tmp: Long?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getLong(0)
        }
        _tmp
      } else {
        null
      }
      return _result
    } finally {
      // The cursor and statement are freed on every path, including when reading throws.
      _cursor.close()
      _statement.release()
    }
  }

  private val insertAdapter: EntityInsertAdapter<PreferenceEntity> = PreferenceEntityInsertAdapter(__db)
}
