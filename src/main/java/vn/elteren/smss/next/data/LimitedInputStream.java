/*
 * Counts the bytes that pass through a wrapped stream and throws IllegalArgumentException once
 * more than 16,777,216 have been read, so a zip entry is capped by what it actually inflates to.
 */
package vn.elteren.smss.next.data;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

final class LimitedInputStream extends FilterInputStream {

    private final long max;
    private long count;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        max = 16_777_216L;
    }

    @Override
    public final int read() throws IOException {
        int i = super.read();
        if (i >= 0 && (this.count += 1) > this.max) {
            throw new IllegalArgumentException("Thành phần Excel vượt giới hạn giải nén");
        }
        return i;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        // Reads from the wrapped stream directly, so each bulk read is counted once; end of stream
        // (-1) and empty reads add nothing.
        int n = this.in.read(b, off, len);
        if (n > 0 && (count += n) > this.max) {
            throw new IllegalArgumentException("Thành phần Excel vượt giới hạn giải nén");
        }
        return n;
    }
}
