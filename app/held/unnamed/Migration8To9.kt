/*
 * Schema migration from version 8 to 9 that adds run_in_foreground to workspec; existing rows get
 * 0 through the DEFAULT clause.
 */
package unnamed

class Migration8To9 constructor(startVersion: Int, endVersion: Int) : yoa(startVersion, endVersion) {
	override fun a(db: e87) {
		db.A("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
	}

	companion object {
		@JvmField
		val MIGRATION_8_9= Migration8To9(8, 9)
	}
}
