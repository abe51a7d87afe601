/*
 * Callable that turns a profiling trace file into serialized bytes. It checks that the file
 * exists, is a readable regular file and is no larger than maxSize, reads it whole, encodes the
 * bytes with a vendor routine into an ASCII string, stores that on the transaction object, and
 * serializes that object through TraceSerializer. The file is deleted once serialization has
 * begun, whether it succeeds or fails; failures before that point leave the file in place.
 */
package unnamed;

import io.sentry.exception.SentryEnvelopeException;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

public final class ProfilingTraceFileLoader implements Callable {
    public final File traceFile;
    /**
     * Upper size bound in bytes, inclusive, checked before any bytes are read.
     */
    public final long maxSize;
    /**
     * Changed in place by call(): it receives the encoded trace and one field refreshed from its
     * own callable.
     */
    public final io.sentry.i transaction;
    public final TraceSerializer serializer;

    public ProfilingTraceFileLoader(File traceFile, long maxSize, io.sentry.i transaction, TraceSerializer serializer) {
        this.traceFile = traceFile;
        this.maxSize = maxSize;
        this.transaction = transaction;
        this.serializer = serializer;
    }

    @Override
    public final Object call() throws SentryEnvelopeException, IOException {
        TraceSerializer localSerializer = serializer;
        File localTraceFile = traceFile;
        if (!localTraceFile.exists()) {
            throw new SentryEnvelopeException(String.format("Dropping profiling trace data, because the file '%s' doesn't exists", localTraceFile.getName()));
        }
        byte[] fileBytes;
        String pathname = localTraceFile.getPath();
        // The remaining checks use a File rebuilt from the same path and raise IOException, while
        // the first missing-file check raises SentryEnvelopeException.
        File file = new File(pathname);
        if (!file.exists()) {
            throw new IOException(String.format("File '%s' doesn't exists", file.getName()));
        }
        if (!file.isFile()) {
            throw new IOException(String.format("Reading path %s failed, because it's not a file.", pathname));
        }
        if (!file.canRead()) {
            throw new IOException(String.format("Reading the item %s failed, because can't read the file.", pathname));
        }
        // The limit is inclusive: with maxSize 1024, a 1024-byte file passes and a 1025-byte file
        // is rejected.
        if (file.length() > maxSize) {
            throw new IOException(
                String.format("Reading file failed, because size located at '%s' with %d bytes is bigger than the maximum allowed size of %d bytes.", pathname, file.length(), maxSize)
            );
        }
        // The nested try blocks close streams innermost first, both on success and on error. On
        // error, any close failure is attached to the original throwable as suppressed, and the
        // original is rethrown.
        FileInputStream fileInputStream = new FileInputStream(pathname);
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // Copies only the count returned by each read until read returns -1, so a
                    // short final chunk adds no stale buffer bytes.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    fileBytes = byteArrayOutputStream.toByteArray();
                } catch (Throwable readError) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Throwable closeError) {
                        readError.addSuppressed(closeError);
                    }
                    throw readError;
                }
                byteArrayOutputStream.close();
            } catch (Throwable bufferError) {
                try {
                    bufferedInputStream.close();
                } catch (Throwable closeError) {
                    bufferError.addSuppressed(closeError);
                }
                throw bufferError;
            }
            bufferedInputStream.close();
        } catch (Throwable fileError) {
            try {
                fileInputStream.close();
            } catch (Throwable closeError) {
                fileError.addSuppressed(closeError);
            }
            throw fileError;
        }
        fileInputStream.close();
        String cborBytesBase64;
        try {
            // US-ASCII is a charset every JVM must support, so the UnsupportedEncodingException
            // branch is treated as impossible.
            cborBytesBase64 = new String(io.sentry.vendor.a.a(fileBytes), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        // An empty encoded result is rejected before the transaction is changed; this throw comes
        // before the block whose finally deletes the file, so the file stays.
        if (cborBytesBase64.isEmpty()) {
            throw new SentryEnvelopeException("Profiling trace file is empty");
        }
        io.sentry.i trace = transaction;
        trace.Q = cborBytesBase64;
        try {
            // Any throwable from the callable is swallowed and the field is left as it was, so
            // serialization still proceeds.
            trace.t = trace.b.call();
        } catch (Throwable ignored) {}
        try {
            ByteArrayOutputStream traceStream = new ByteArrayOutputStream();
            byte[] serialized;
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(traceStream, Encodings.CHARSET));
                try {
                    localSerializer.writeTo(trace, bufferedWriter);
                    // The array is taken before the writer is closed, so it holds only output that
                    // has already reached the stream; this relies on writeTo flushing the writer.
                    serialized = traceStream.toByteArray();
                } catch (Throwable writeError) {
                    try {
                        bufferedWriter.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                bufferedWriter.close();
            } catch (Throwable streamError) {
                try {
                    traceStream.close();
                } catch (Throwable closeError) {
                    streamError.addSuppressed(closeError);
                }
                throw streamError;
            }
            traceStream.close();
            return serialized;
        } catch (IOException e) {
            throw new SentryEnvelopeException(String.format("Failed to serialize profiling trace data\n%s", e.getMessage()));
        } finally {
            // The delete result is not checked.
            localTraceFile.delete();
        }
    }
}
