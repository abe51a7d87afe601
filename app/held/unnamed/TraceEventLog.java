/*
 * Logs trace events for an owner through one shared java.util.logging logger. The constructor
 * records a creation event right away, and dispatch maps each record's severity to a logging level
 * before log formats and emits it.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class TraceEventLog {
   public static final Logger LOGGER = Logger.getLogger(TraceLogging.class.getName());
   public final Object lock = new Object();
   public final TraceOwner owner;

   /**
    * The event text is the description plus ' created' at CT_INFO. The timestamp is stored in the
    * record, but dispatch logs only the description.
    */
   public TraceEventLog(TraceOwner owner, long timestampNanos, String description) {
      Preconditions2.checkNotNullWithMessage(description, "description");
      this.owner = owner;
      StringBuilder createdBuilder = new StringBuilder();
      createdBuilder.append(description);
      createdBuilder.append(" created");
      String createdDescription = createdBuilder.toString();
      TraceEventRecord.Severity severity = TraceEventRecord.Severity.CT_INFO;
      Long timestamp = timestampNanos;
      Preconditions2.checkNotNullWithMessage(createdDescription, "description");
      Preconditions2.checkNotNullWithMessage(timestamp, "timestampNanos");
      TraceEventRecord record = new TraceEventRecord(createdDescription, severity, timestamp, null);
      this.dispatch(record);
   }

   public static void log(TraceOwner owner, Level level, String message) {
      Logger logger = LOGGER;
      // Builds the text only when the level is enabled, as [owner] message; for example, an owner
      // printing A and message x give [A] x.
      if (logger.isLoggable(level)) {
         StringBuilder builder = new StringBuilder("[");
         builder.append(owner);
         builder.append("] ");
         builder.append(message);
         String text = builder.toString();
         LogRecord logRecord = new LogRecord(level, text);
         logRecord.setLoggerName(logger.getName());
         logRecord.setSourceClassName(logger.getName());
         logRecord.setSourceMethodName("log");
         logger.log(logRecord);
      }
   }

   public final void dispatch(TraceEventRecord record) {
      int ordinal = record.severity.ordinal();
      Level level;
      // Ordinal 2 maps to FINER, 3 to FINE, and every other ordinal to FINEST.
      if (ordinal == 2) {
         level = Level.FINER;
      } else if (ordinal != 3) {
         level = Level.FINEST;
      } else {
         level = Level.FINE;
      }

      synchronized(this.lock) {
      }

      log(this.owner, level, record.description);
   }
}
