/*
 * Lazily creates one process-wide LicenseClient, then returns it on every call, using
 * double-checked locking on the volatile instance field with INSTANCE as the lock.
 */
package vn.elteren.smss.next.licensing;

import android.content.Context;

public final class Licensing {
    private static volatile LicenseClient instance;
    public static final Licensing INSTANCE = new Licensing();

    // Lazily creates one shared client bound to the application context
    public static LicenseClient get(Context context) {
        LicenseClient licenseClient = Licensing.instance;
        if (licenseClient == null) {
            synchronized (INSTANCE) {
                licenseClient = Licensing.instance;
                if (licenseClient == null) {
                    // Only the first creating caller's context is used, and only its application
                    // context, so the shared client does not keep the caller's own context;
                    // contexts passed on later calls are ignored.
                    Context applicationContext = context.getApplicationContext();
                    LicenseClient licenseClient2 = new LicenseClient(applicationContext);
                    Licensing.instance = licenseClient2;
                    licenseClient = licenseClient2;
                }
            }
        }
        return licenseClient;
    }
}
