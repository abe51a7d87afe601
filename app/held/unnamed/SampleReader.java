/*
 * A deprecated contract for a reader that checks input, reads samples into a holder, seeks, and is
 * released.
 */
package unnamed;

import java.io.IOException;

@Deprecated
public interface SampleReader {
    boolean canRead(ReaderInput input) throws IOException;

    int read(ReaderInput input, SampleHolder sampleHolder) throws IOException;

    void release();

    void seek(long position, long timeUs);

    void setOutput(OutputSink outputSink);
}
