/*
 * Gathers static helpers around snapshot state, plus a few instance members selected by `kind`.
 * The snapshot helpers read and swap observers on the thread's current snapshot. They register
 * apply observers and flush pending global writes, and they touch the shared `Snapshots` fields
 * under `Snapshots.lock`. `reuseSnapshot` either hands back a current transparent or nested
 * snapshot or enters a new nested one. `setReadObserver` then either restores the observer on the
 * reused snapshot or exits and disposes the new one. Separately, `interpolate` performs a signed
 * table lookup.
 */
package app.sms.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.collect.Intrinsics;
import app.tasks.StringUtils;
import app.tasks.StateObserver;
import observers.ObserverRegistration;
import snapshots.GlobalSnapshot;
import snapshots.NestedSnapshot;
import snapshots.Snapshot;
import snapshots.Snapshots;
import snapshots.TransparentSnapshot;
import collections.CollectionUtils;
import database.DatabaseBuilder;
import runtime.GlobalVersion;
import helpers.OpenHelperFactory;
import tracking.WriteObserver;
import functions.Action;
import functions.Function1;
import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.data.CustomerRecord;
import vn.elteren.smss.next.data.SendExclusion;
import vn.elteren.smss.next.data.WorkspaceDatabase;

public class WorkspaceHelper implements OpenHelperFactory {
    public static WorkspaceHelper instance;
    public final int kind;

    public WorkspaceHelper(int kind) {
        this.kind = kind;
    }

    // Piecewise-linear lookup of |x| in the table, with the sign of x applied to the result.
    public static final float interpolate(float x, float[] xValues, float[] yValues)
    {
        // `xValues` must be sorted ascending for the binary search, and `yValues` must be at least
        // as long.
        final float crossZero = Math.abs(x);
        final float s = Math.signum(x);
        int i = Arrays.binarySearch(xValues, crossZero);
        if (i >= 0) {
            return (s * yValues[i]);
        }
        // Converts the negative search result into the insertion point. For example, x = -3 with
        // xValues {1,2,4} and yValues {10,20,40} gives i = 2. That brackets 2..4, so amount = 0.5
        // and the result is (20·0.5 + 20)·−1 = −30.
        i = -(i + 1);

        float x1, x2;
        float y1, y2;

        // Beyond the last entry the value is extended along the line through the origin and the
        // last point. With the table above, x = 8 gives 8·(40/4) = 80.
        if (i - 1 >= xValues.length - 1) {

            x1 = xValues[xValues.length - 1];
            y1 = yValues[xValues.length - 1];

            if (x1 == 0) { return 0.0f; }
            return x*(y1/x1);
        } else if (i - 1 == -1) {

            // Below the first entry it interpolates from (0,0); x = 0.5 gives 5.
            x2 = xValues[0];
            y2 = yValues[0];

            x1 = 0.0f;
            y1 = 0.0f;
        } else {
            x1 = xValues[i - 1];
            x2 = xValues[i];

            y1 = yValues[i - 1];
            y2 = yValues[i];
        }
        float amount;
        if (x1 == x2)
            amount = 0;
        else
            amount = (crossZero - x1)/(x2 - x1);
        // clamp
        amount = Math.min(1.0f,Math.max(0.0f, amount));
        return ((y2 - y1) * amount + y1) * s;
    }

    public static Snapshot currentSnapshot() {
        return (Snapshot) Snapshots.threadSnapshot.current();
    }

    public static Snapshot reuseSnapshot(Snapshot snapshot) {
        Snapshot nestedSnapshot;
        // Only a snapshot still at the current global version can be reused. Its read observer is
        // cleared so reads inside are not reported.
        if (snapshot instanceof TransparentSnapshot && ((TransparentSnapshot) snapshot).readVersion == GlobalVersion.current()) {
            ((TransparentSnapshot) snapshot).readObserver = null;
            return snapshot;
        } else if ((snapshot instanceof NestedSnapshot) && ((NestedSnapshot) snapshot).readVersion == GlobalVersion.current()) {
            ((NestedSnapshot) snapshot).readObserver = null;
            return snapshot;
        } else {
            // The nested snapshot is entered here, so the caller must later restore and dispose it
            // through `setReadObserver`.
            nestedSnapshot = Snapshots.createNested(snapshot, null, false);
            nestedSnapshot.enter();
            return nestedSnapshot;
        }
    }

    public static Object runInSnapshot(Action action, Function1 observer) {
        // With no observer there is nothing to track, so the action runs in the current snapshot.
        if (observer == null) {
            return action.invoke();
        }
        Snapshot currentSnapshot = currentSnapshot();
        if (currentSnapshot instanceof TransparentSnapshot) {
            TransparentSnapshot transparentSnapshot = (TransparentSnapshot) currentSnapshot;
            if (transparentSnapshot.readVersion == GlobalVersion.current()) {
                Function1 readObserver = transparentSnapshot.readObserver;
                Function1 writeObserver = transparentSnapshot.writeObserver;
                try {
                    // Merges the new observer with the existing one for the duration of the
                    // action. The finally block puts both original observers back even if the
                    // action throws.
                    transparentSnapshot.readObserver = Snapshots.mergeReadObserver(observer, readObserver, true);
                    transparentSnapshot.writeObserver = writeObserver;
                    return action.invoke();
                } finally {
                    transparentSnapshot.readObserver = readObserver;
                    transparentSnapshot.writeObserver = writeObserver;
                }
            }
        }
        Snapshot snapshot;
        if (currentSnapshot == null || (currentSnapshot instanceof GlobalSnapshot)) {
            // Outside any snapshot, or on the global one, it wraps the global snapshot in a
            // transparent one carrying the observer.
            snapshot = new TransparentSnapshot((currentSnapshot instanceof GlobalSnapshot) ? (GlobalSnapshot) currentSnapshot : null, observer, null, true, false);
        } else if (observer == null) {
            return action.invoke();
        } else {
            snapshot = currentSnapshot.takeNested(observer);
        }
        try {
            // Entering returns the previously current snapshot, which is restored before disposal
            // so the thread is left where it started.
            Snapshot previous = snapshot.enter();
            try {
                Object invoke = action.invoke();
                return invoke;
            } finally {
                Snapshot.restore(previous);
            }
        } finally {
            snapshot.dispose();
        }
    }

    public static ObserverRegistration registerObserver(StateObserver observer) {
        // Notifies of a write on the global snapshot before the observer is added to the shared
        // list.
        Snapshots.notifyWrite(Snapshots.globalSnapshot);
        synchronized (Snapshots.lock) {
            // Replaces the field with a new collection rather than changing the old one, under the
            // shared lock.
            Snapshots.applyObservers = CollectionUtils.plus((Collection) Snapshots.applyObservers, observer);
        }
        return new ObserverRegistration(observer);
    }

    public static void setReadObserver(Snapshot previous, Snapshot snapshot, Function1 observer) {
        // If the snapshot was reused, only its observer is put back. A non-transparent, non-nested
        // snapshot here is rejected.
        if (previous == snapshot) {
            if (previous instanceof TransparentSnapshot) {
                ((TransparentSnapshot) previous).readObserver = observer;
                return;
            } else if (previous instanceof NestedSnapshot) {
                ((NestedSnapshot) previous).readObserver = observer;
                return;
            } else {
                throw new IllegalStateException(("Non-transparent snapshot was reused: " + previous).toString());
            }
        }
        Snapshot.restore(previous);
        snapshot.dispose();
    }

    public static void sendApplyNotifications() {
        boolean hasPending;
        // Reads the pending-write state under the lock, but applies it after releasing the lock.
        synchronized (Snapshots.lock) {
            WriteObserver pending = Snapshots.globalWrites.pending;
            if (pending == null || !pending.isNotEmpty()) {
                hasPending = false;
            } else {
                hasPending = true;
            }
        }
        if (hasPending) {
            Snapshots.applyPending();
        }
    }

    public Signature[] getSignatures(PackageManager manager, String s) throws PackageManager.NameNotFoundException {
        // Returns the `signatures` array from the package info fetched with flag 64.
        return manager.getPackageInfo(s, 64).signatures;
    }

    public boolean acceptsSequence(CharSequence charSequence) {
        // Always answers false, whatever sequence is given.
        return false;
    }


    @Override
    public String toString() { switch (this.kind) {
        case 10:
            return "CompositionErrorContext";
    }
        return super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast is unchecked at run time, so the original throwable is
        // thrown unchanged. The caller is not made to declare it.
        throw (T) thrown;
    }
}
