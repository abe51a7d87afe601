package unnamed

// Prints every formatted log message to standard output.
public class ConsoleLogWriter(public val messageStringFormatter: StringResolver) : LogWriter() {

    override fun write(severity: Severity, message: String, tag: String) {
        // The formatter takes tag before message, unlike write's own order.
        println(messageStringFormatter.resolve(severity, tag, message))
    }
}
