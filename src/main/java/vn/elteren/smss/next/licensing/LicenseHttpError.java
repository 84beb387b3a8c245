/*
 * IOException subclass that keeps an integer status next to its message, readable through
 * getStatus.
 */
package vn.elteren.smss.next.licensing;

import java.io.IOException;

final class LicenseHttpError extends IOException {
    private final int status;

    public LicenseHttpError(String message, int status) {
        super(message);
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
