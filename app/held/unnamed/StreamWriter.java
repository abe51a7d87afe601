/*
 * Contract for a stream writer with limit, codec, payload, flush, finish and closed-state
 * operations.
 */
package unnamed;

import java.io.InputStream;

public interface StreamWriter {
    void setLimit(int limit);

    boolean isClosed();

    void setCodec(StreamCodec codec);

    void writePayload(InputStream payload);

    void flush();

    void finish();
}
