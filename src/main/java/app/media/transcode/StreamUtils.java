/*
 * Helpers for writing streams to files: a hyphen-separated timestamp format and a buffered
 * stream-to-file copy.
 */
package app.media.transcode;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.format.DateTimeFormatter;

public abstract class StreamUtils {
    /**
     * Fields in order are year, month, day, 24-hour hour, minute and second, each zero-padded and
     * joined by hyphens, so the text holds no colons or spaces.
     */
    public static final DateTimeFormatter timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss");

    /**
     * Copies the whole stream into outputFile, creating or truncating it, through an 8192-byte
     * buffer. The output is flushed and closed here even on failure, but the input stream is left
     * open for the caller to close.
     */
    public static final void copyStreamToFile(BufferedInputStream inputStream, File outputFile) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
            try {
                kotlin.io.ByteStreamsKt.copyTo(inputStream, bufferedOutputStream, 8192);
                bufferedOutputStream.flush();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedOutputStream, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(bufferedOutputStream, null);
        } catch (Throwable th) {
            // Any error, including a checked IOException from opening the file, is rethrown
            // unchanged.
            throw sneakyThrow(th);
        }
    }

    public static final DateTimeFormatter getTimestampFormatter() {
        return timestampFormatter;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
