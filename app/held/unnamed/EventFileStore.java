/*
 * Stores crash report events as UTF-8 text files. writeEvent encodes an event and names it from a
 * shared counter padded to ten digits, adding a trailing underscore for crashes. It writes the
 * file under the session's directory, then trims that directory's event files down to the limit in
 * the current settings. Static helpers read and write whole files and delete lists of files. The
 * listing methods gather report files from the report, priority and native directories, or return
 * session directory names in descending order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileStore {


	/**
	 * Every event name begins with this prefix. isEventFileName also requires the trailing "_"
	 * that writeEvent adds only for crash events, so it matches crash event files alone.
	 */
	private static final String EVENT_FILE_NAME_PREFIX = "event";
	public static final Charset UTF_8 = Charset.forName("UTF-8");
	public static final int MAX_EVENT_FILES = 15;
	public static final ReportSerializer fileComparator = new ReportSerializer();
	public static final FileNameReverseComparator fileNameComparator = new FileNameReverseComparator();
	public static final SessionComparator sessionComparator = new SessionComparator();
	/**
	 * Shared by all writes through this store. getAndIncrement gives each writeEvent call the next
	 * number, even when calls come from different threads.
	 */
	public final AtomicInteger counter = new AtomicInteger(0);
	public final ReportFileStore fileStore;
	public final SettingsProvider settings;
	public final CrashlyticsKeyController logger;

	public EventFileStore(ReportFileStore fileStore, SettingsController settingsProvider,
				   CrashlyticsKeyController logger) {
		this.fileStore = fileStore;
		this.settings = settingsProvider;
		this.logger = logger;
	}

	public static boolean isEventFileName(@NonNull String name) {
		return name.startsWith(EVENT_FILE_NAME_PREFIX) && name.endsWith("_");
	}

	@NonNull
	public static String readFile(@NonNull File file) throws IOException {
		// Reads in 8192-byte chunks until read returns 0 or less. All bytes are decoded in one
		// pass at the end, so a multi-byte character split across two chunks is still decoded as
		// one character.
		byte[] bytes = new byte[8192];

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try (FileInputStream fin = new FileInputStream(file)) {
			int read;
			while ((read = fin.read(bytes)) > 0) {
				baos.write(bytes, 0, read);
			}
		}

		return new String(baos.toByteArray(), UTF_8);
	}

	public static void writeFile(File file, String content) throws IOException {
		// Both streams close when the block exits, which flushes the writer. A failure reaches the
		// caller as an IOException.
		try (
			FileOutputStream fout = new FileOutputStream(file);
			OutputStreamWriter writer = new OutputStreamWriter(fout, UTF_8)
		) {
			writer.write(content);
		}
	}

	/**
	 * The result of delete is ignored, so a file that cannot be removed stays in place without
	 * notice.
	 */
	public static void deleteAll(List<File> files) {
		for (File file : files) {
			file.delete();
		}
	}

	public final ArrayList<File> listAllEventFiles() {
		final ArrayList<File> files = new ArrayList<>();
		files.addAll(ReportFileStore.asList(fileStore.reportsDir.listFiles()));
		files.addAll(ReportFileStore.asList(fileStore.priorityReportsDir.listFiles()));
		// Report and priority files are sorted together as one group. Native files are sorted
		// separately and appended afterwards, so they always come last whatever their names.
		Collections.sort(files, fileNameComparator);
		List<File> sessions = ReportFileStore.asList(fileStore.nativeReportsDir.listFiles());
		Collections.sort(sessions, fileNameComparator);
		files.addAll(sessions);
		return files;
	}

	public final NavigableSet<String> listSessionDirectories(){
		// The TreeSet puts names in natural string order and drops duplicates, and the descending
		// view reverses that order. For example, "a", "c", "b" come back as "c", "b", "a".
		String[] sessionDirs = fileStore.sessionsDir.list();
		NavigableSet<String> sessions = new TreeSet<>(ReportFileStore.asList(sessionDirs));
		return sessions.descendingSet();
	}

	/**
	 * Writes the event to a new file of the session, then deletes event files of the session
	 * until no more than the configured maximum remain. A crash event gets a trailing "_" in
	 * its file name.
	 */
	public final void writeEvent(@NonNull CrashReport.Session.Event event, @NonNull String sessionId, boolean isCrash) {
		final ReportFileStore fileStore = this.fileStore;
		// The retention limit is read from the current settings on every write, so a settings
		// change affects the next trim.
		final int maxEventFiles = ((SettingsController) settings)
			.currentSettings().limits.maxEvents;

		final String eventEncoding = ReportSerializer.ENCODER.encode(event);
		// Example: counter value 42 with isCrash true gives "event0000000042_". Locale.US keeps
		// the digits ASCII, and the zero padding makes name order match numeric order up to ten
		// digits.
		final String eventName = Concat.of(
			EVENT_FILE_NAME_PREFIX,
			String.format(Locale.US, "%010d", counter.getAndIncrement()),
			(isCrash ? "_" : ""));
		// A failed write is logged and does not stop the trimming below.
		try {
			final File eventFile = fileStore.sessionFile(sessionId, eventName);
			writeFile(eventFile, eventEncoding);
		} catch (IOException e) {
			CrashlyticsLogger.instance.logWriteFailure();
		}

		fileStore.getClass();
		// The session directory is created if it is absent, so listFiles has a directory to read
		// even when the write above failed.
		File f = new File(fileStore.sessionsDir, sessionId);
		f.mkdirs();
		final List<File> eventFiles = ReportFileStore.asList(f.listFiles(new EventFileFilter()));
		// Deletion starts at the front of the sorted list, so EventFileComparator decides which
		// events are dropped first.
		Collections.sort(eventFiles, new EventFileComparator());
		int length = eventFiles.size();
		// Example: with a limit of 4 and 6 files, the first two files in sorted order are removed,
		// and the loop stops once 4 remain.
		for (File file : eventFiles) {
			if (length <= maxEventFiles) {
				break;
			}

			ReportFileStore.remove(file);
			length--;
		}
	}

}
