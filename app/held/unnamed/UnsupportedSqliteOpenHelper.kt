/*
 * Offers the open-helper calls with no database behind them. getSource returns null; closing,
 * naming, both write-ahead setters and getWritableDatabase all throw; the configuration setter is
 * the only member that stores anything.
 */
package unnamed

import java.io.File

// Has no helper to delegate to, so every call that would reach one fails
class UnsupportedSqliteOpenHelper : SupportDatabase, SourceProvider2 {

	private var openedOnce: Boolean = false

	private var databaseConfiguration: DatabaseConfiguration? = null

	override fun getSource(): SupportDatabase? = null

	@Synchronized
	override fun close() {
		throw NullPointerException()
	}

	/**
	 * Fails whatever file is given, with a message saying no copy source was set.
	 */
	fun copyFromFile(file: File) {
		throw IllegalStateException(
			"copyFromAssetPath, copyFromFile and copyFromInputStream are all null!"
		)
	}

	override fun getDatabaseName(): String? {
		throw NullPointerException()
	}

	fun setDatabaseConfiguration(databaseConfiguration: DatabaseConfiguration) {
		this.databaseConfiguration = databaseConfiguration
	}

	fun setWriteAheadLogging(enabled: Boolean) {
		throw NullPointerException()
	}

	override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
		throw NullPointerException()
	}

	override fun getWritableDatabase(): SqlDatabase {
		if (!openedOnce) {
			setWriteAheadLogging(true)
			openedOnce = true
		}
		throw NullPointerException()
	}
}
