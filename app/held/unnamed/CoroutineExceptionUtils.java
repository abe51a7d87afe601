/*
 * Groups four unrelated static helpers that share no state. The first routes an uncaught coroutine
 * exception through the registered handlers and then to the current thread's uncaught-exception
 * handler. The second reads a timestamp field from a byte buffer. The third sets a text paint's
 * alpha from a 0 to 1 fraction, and the fourth throws VerifyException with a formatted message
 * when a condition is false.
 */
package unnamed;

import android.text.TextPaint;

import com.google.common.base.VerifyException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

import org.jetbrains.annotations.NotNull;

@Deprecated
public final class CoroutineExceptionUtils {
    /**
     * Each registered handler gets the exception in turn. A handler that throws
     * ExceptionSuccessfullyProcessed ends the whole method. Any other throwable from a handler is
     * sent to the thread's handler, and the loop moves on to the next handler.
     */
    public static final void handleUncaught(@NotNull final CoroutineContext coroutineContext, @NotNull final Throwable t) {
        for (final ExceptionHandler handler : ExceptionHandlers.handlers) {
            try {
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleException(coroutineContext, t);
            } catch (final ExceptionSuccessfullyProcessed exceptionSuccessfullyProcessed) {
                return;
            } catch (final Throwable t2) {
                final Throwable error;
                // If the handler rethrew the same exception, it is reported as it is. Otherwise
                // the handler's failure is wrapped and the original is attached as suppressed.
                if (t == t2) {
                    error = t;
                } else {
                    error = new RuntimeException("Exception while trying to handle coroutine exception", t2);
                    ExceptionUtils.addSuppressed(error, t);
                }
                final Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
            }
        }
        try {
            // Attaches the coroutine context as diagnostic information. A failure here is
            // swallowed so the final report below still happens.
            ExceptionUtils.addSuppressed(t, new DiagnosticCoroutineContextException(coroutineContext));
        } catch (final Throwable t3) {
        }
        final Thread thread = Thread.currentThread();
        // Reached whenever no handler threw ExceptionSuccessfullyProcessed, even if handlers ran
        // without error.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
    }

    /**
     * Returns -9223372036854775807 (Long.MIN_VALUE + 1) as the not-found value when a check fails.
     * The checks are: at least 5 bytes from position n, bit 23 of the first int clear, and bits 8
     * to 20 equal to n2.
     */
    public static long parseTimestamp(int n, final int n2, final ParsableBytes parsableBytes) {
        parsableBytes.setPosition(n);
        if (parsableBytes.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        n = parsableBytes.readInt();
        if ((0x800000 & n) != 0x0) {
            return -9223372036854775807L;
        }
        if ((0x1FFF00 & n) >> 8 != n2) {
            return -9223372036854775807L;
        }
        // Also requires flag bit 5 in the int, then a following byte of at least 7 with 7 bytes
        // still left, then a byte with bit 4 set. Because && short-circuits, each read happens
        // only if the previous test passed.
        if ((n & 0x20) != 0x0 && parsableBytes.readUnsignedByte() >= 7 && parsableBytes.bytesLeft() >= 7 && (parsableBytes.readUnsignedByte() & 0x10) == 0x10) {
            final byte[] array = new byte[6];
            // For example, bytes 00 00 00 01 80 give (1 << 1) | (0x80 >> 7) = 3. The sixth byte
            // read is not used.
            parsableBytes.readBytes(0, array, 6);
            // 33-bit value spread over the first five bytes.
            return ((array[0] & 0xFFL) << 25 | (array[1] & 0xFFL) << 17 | (array[2] & 0xFFL) << 9 | (array[3] & 0xFFL) << 1 | (array[4] & 0xFFL) >> 7);
        }
        return -9223372036854775807L;
    }

    public static final void setAlphaClamped(@NotNull final TextPaint textPaint, float n) {
        if (!Float.isNaN(n)) {
            if (n < 0.0f) {
                n = 0.0f;
            }
            // NaN leaves the alpha unchanged. Other values are clamped to 0..1 and scaled to
            // 0..255: 0.5 gives round(127.5) = 128, 1.7 gives 255 and -2 gives 0.
            textPaint.setAlpha(Math.round(((n > 1.0f) ? 1.0f : n) * 255));
        }
    }

    public static void checkArgument(final boolean b, final String str, final Object o) {
        if (!b) {
            // The message is formatted only when the check fails.
            throw new VerifyException(Preconditions2.lenientFormat(str, o));
        }
    }
}
