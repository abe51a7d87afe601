/*
 * Runs a work-spec query in a database transaction and turns each row into a WorkInfoPojo with its
 * tags and progress. The first cursor pass collects the distinct ids from column 0. The store then
 * fetches tags and progress for those ids into maps. A second pass over the same cursor builds the
 * results, so the query must return an id in column 0 and the fixed column layout read below.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

public final class WorkSpecQueryCallable implements Callable {
	public final WorkSpecStore dao;
	public final RoomSqlQuery query;

	public WorkSpecQueryCallable(WorkSpecStore dao, RoomSqlQuery query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public Object call() {
		WorkSpecStore store = this.dao;
		RoomDatabaseRef database = store.database;
		// The reads happen inside one transaction so both passes and the tag and progress lookups
		// see the same data.
		database.beginTransaction();

		ArrayList results;
		try {
			// The true argument is passed through to the query helper unchanged.
			Cursor cursor = SqliteUtils.rawQuery(database, query, true);

			try {
				HashMap<String, ArrayList<String>> tagsById = new HashMap<>();
				HashMap<String, ArrayList<androidx.work.b>> progressById = new HashMap<>();

				// Duplicate ids get a single list each, because a list is created only when none
				// exists yet.
				while (cursor.moveToNext()) {
					String tagKey = cursor.getString(0);
					if (tagsById.get(tagKey) == null) {
						tagsById.put(tagKey, new ArrayList<>());
					}

					String progressKey = cursor.getString(0);
					if (progressById.get(progressKey) == null) {
						progressById.put(progressKey, new ArrayList<>());
					}
				}

				// Rewinds to before the first row so the second loop's moveToNext starts at row 0.
				cursor.moveToPosition(-1);
				// The second pass reads each row's lists from these maps after the store has been
				// given them.
				store.fetchTags(tagsById);
				store.fetchProgress(progressById);
				// Sized to the row count, so one pojo is added per row.
				results = new ArrayList<>(cursor.getCount());

				while (cursor.moveToNext()) {
					String id;
					if (cursor.isNull(0)) {
						id = null;
					} else {
						id = cursor.getString(0);
					}

					// Column layout: 0 id, 1 state, 2 output, 3 run attempts, 4 generation, 5 to
					// 12 constraints, and 13 to 21 delays, backoff, enqueue time, period count,
					// schedule override and stop reason.
					WorkInfo.State state = WorkColumnConverters.intToState(cursor.getInt(1));
					byte[] outputBytes;
					if (cursor.isNull(2)) {
						outputBytes = null;
					} else {
						outputBytes = cursor.getBlob(2);
					}

					// A null column 2 is passed as a null array to androidx.work.b.a.
					androidx.work.b output = androidx.work.b.a(outputBytes);
					int runAttemptCount = cursor.getInt(3);
					int generation = cursor.getInt(4);
					long initialDelay = cursor.getLong(13);
					long intervalDuration = cursor.getLong(14);
					long flexDuration = cursor.getLong(15);
					BackoffPolicy backoffPolicy = WorkColumnConverters.intToBackoffPolicy(cursor.getInt(16));
					long backoffDelay = cursor.getLong(17);
					long lastEnqueueTime = cursor.getLong(18);
					int periodCount = cursor.getInt(19);
					long nextScheduleTimeOverride = cursor.getLong(20);
					int stopReason = cursor.getInt(21);
					NetworkType networkType = WorkColumnConverters.intToNetworkType(cursor.getInt(5));
					boolean requiresCharging;
					// Columns 6 to 9 hold booleans as integers, where any nonzero value, 1 or 7
					// alike, means true.
					if (cursor.getInt(6) != 0) {
						requiresCharging = true;
					} else {
						requiresCharging = false;
					}

					boolean requiresDeviceIdle;
					if (cursor.getInt(7) != 0) {
						requiresDeviceIdle = true;
					} else {
						requiresDeviceIdle = false;
					}

					boolean requiresBatteryNotLow;
					if (cursor.getInt(8) != 0) {
						requiresBatteryNotLow = true;
					} else {
						requiresBatteryNotLow = false;
					}

					boolean requiresStorageNotLow;
					if (cursor.getInt(9) != 0) {
						requiresStorageNotLow = true;
					} else {
						requiresStorageNotLow = false;
					}

					long triggerUpdateDelay = cursor.getLong(10);
					long triggerMaxDelay = cursor.getLong(11);
					byte[] triggerBytes;
					if (cursor.isNull(12)) {
						triggerBytes = null;
					} else {
						triggerBytes = cursor.getBlob(12);
					}

					// A null column 12 is passed as null to the trigger converter.
					LinkedHashSet triggers = WorkColumnConverters.byteArrayToTriggers(triggerBytes);
					Constraints constraints = new Constraints(networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerUpdateDelay, triggerMaxDelay, triggers);

					// An id with no entry yields a new empty list, so tags and progress are never
					// null in a pojo.
					ArrayList<String> tags = tagsById.get(cursor.getString(0));
					if (tags == null) {
						tags = new ArrayList<>();
					}

					ArrayList<androidx.work.b> progress = progressById.get(cursor.getString(0));
					if (progress == null) {
						progress = new ArrayList<>();
					}

					results.add(new WorkSpec.WorkInfoPojo(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, tags, progress));
				}

				// Marked successful only after every row is read. An exception anywhere skips this
				// line, so endTransaction ends without success.
				database.setTransactionSuccessful();
			} finally {
				cursor.close();
			}
		} finally {
			// Runs after the cursor is closed, because the inner finally finishes first.
			database.endTransaction();
		}

		return results;
	}

	@Override
	public final void finalize() {
		query.release();
	}
}
