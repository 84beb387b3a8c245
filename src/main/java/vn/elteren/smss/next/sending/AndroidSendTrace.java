/*
 * Forwards send events to DiagnosticHub through record, which wraps recordSafely and discards any
 * Exception it throws. recordSafely returns early while diagnostics are off, adds runId, forwards
 * the event, then checks the code and fields to decide whether to launch a RecordSafelyAction
 * coroutine on SendRuntime's scope. That coroutine calls radioSnapshot, which gathers power,
 * subscription and telephony state for the given subscription id into a map. Most telephony reads
 * are wrapped one by one, so a read that throws only drops its key or marks that read as not
 * allowed.
 */
package vn.elteren.smss.next.sending;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ResultKt;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Telephony;
import android.telephony.CellSignalStrength;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result.Failure;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import kotlin.collections.builders.MapBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.elteren.smss.next.diagnostics.DiagnosticHub;
import vn.elteren.smss.next.diagnostics.DiagnosticStatus;

/** Send trace that records events through DiagnosticHub and adds a radio snapshot for selected events. */
public final class AndroidSendTrace implements SendTrace {
    /**
     * Used only by radioSnapshot, for system services and the package name.
     */
    private final Context context;
    /**
     * May be null, in which case events are forwarded without a runId key.
     */
    private final String runId;

    public AndroidSendTrace(Context context, String runId) {
        this.context = context;
        this.runId = runId;
    }

    /**
     * Reads the hub status on every call, so a change in the enabled flag applies to the next
     * event.
     */
    @Override
    public final boolean getEnabled() {
        return DiagnosticHub.getStatus().getValue().getEnabled();
    }

    /**
     * An Exception from tagging, forwarding or launching never reaches the caller; Errors still
     * propagate.
     */
    @Override
    public final void record(String code, Map<String, ? extends Object> fields) {
        try {
            recordSafely(code, fields);
        } catch (Exception ignored) {
            return;
        }
    }

    private void recordSafely(String code, Map<String, ? extends Object> fields) {
        if (!getEnabled()) return;
        String runIdValue = this.runId;
        // Right-hand keys win in a map plus, so a caller-supplied runId is replaced: fields
        // {runId=a, kind=SENT} with runId "r1" become {runId=r1, kind=SENT}; the cast relies on
        // plus returning a LinkedHashMap.
        LinkedHashMap tagged = (LinkedHashMap) MapsKt.plus(
                fields, runIdValue != null ? MapsKt.mapOf(new Pair("runId", runIdValue)) : MapsKt.emptyMap());
        // The event is forwarded before any snapshot decision, so it is recorded whether or not a
        // snapshot follows.
        DiagnosticHub.record(code, tagged);
        Set critical = SetsKt.setOf(new String[]{"SMS_HANDOFF_BEGIN", "SMS_SENT_SLOW", "SMS_SENT_TIMEOUT", "SMS_HANDOFF_UNCERTAIN", "SMS_WAIT_HEARTBEAT"});
        // Handoff problems, failed SENT callbacks and delivery errors also get a radio snapshot.
        boolean wantsSnapshot = critical.contains(code)
                || (code.equals("SMS_CALLBACK") && Intrinsics.areEqual(fields.get("kind"), "SENT")
                        && !Intrinsics.areEqual(fields.get("resultCode"), Activity.RESULT_OK))
                || code.equals("SMS_DELIVERY_ERROR");
        // Any Number is accepted and truncated by intValue, e.g. Long 3 or Double 3.7 both give 3;
        // a String "3" or a missing key gives null.
        Object subRaw = fields.get("subscriptionId");
        Number subNumber = subRaw instanceof Number n ? n : null;
        Integer sub = subNumber != null ? subNumber.intValue() : null;
        // A negative id such as -1, a missing id, or a code that meets no condition ends here with
        // only the plain event recorded.
        if (wantsSnapshot && sub != null && sub >= 0) {
            // The coroutine gets the runId-tagged fields, not the originals, so the snapshot event
            // carries runId too.
            BuildersKt.launch(SendRuntime.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordSafelyAction(tagged, this, sub, code, null));
        }
    }

    /**
     * Keys present depend on API level and on which reads succeed: on API 23, for example, there
     * is no defaultSmsSubscriptionId or voice and data network type, telephonyScope is
     * LEGACY_DEFAULT, and networkReadAllowed and signalReadAllowed are false.
     */
    public static final Map radioSnapshot(AndroidSendTrace trace, int sub) {
        MapBuilder snapshot = new MapBuilder();
        Context context = trace.context;
        // Null-safe comparison: with no default SMS app the value is false.
        snapshot.put("defaultSmsApp", Intrinsics.areEqual(Telephony.Sms.getDefaultSmsPackage(context), context.getPackageName()));
        PowerManager pm = context.getSystemService(PowerManager.class);
        if (pm != null) {
            snapshot.put("interactive", pm.isInteractive());
            snapshot.put("powerSave", pm.isPowerSaveMode());
            snapshot.put("deviceIdle", pm.isDeviceIdleMode());
            snapshot.put("batteryExempt", pm.isIgnoringBatteryOptimizations(context.getPackageName()));
        }

        // A throw from the subscription lookup, such as a SecurityException, becomes a Failure and
        // is treated like no match.
        Object activeCandidate;
        try {
            SubscriptionManager subscriptions = context.getSystemService(SubscriptionManager.class);
            List<SubscriptionInfo> activeList =
                    subscriptions != null ? subscriptions.getActiveSubscriptionInfoList() : null;
            Object found = null;
            if (activeList != null) {
                // The first subscription whose id equals sub is used.
                for (SubscriptionInfo info : activeList) {
                    if (info.getSubscriptionId() == sub) {
                        found = info;
                        break;
                    }
                }
            }
            activeCandidate = found;
        }
        catch (Throwable e) {
            activeCandidate = ResultKt.createFailure(e);
        }
        SubscriptionInfo active = (SubscriptionInfo)(activeCandidate instanceof Failure ? null : activeCandidate);
        // False both when no active subscription has this id and when the lookup failed.
        snapshot.put("subscriptionActive", active != null);
        if (active != null) {
            snapshot.put("slotIndex", active.getSimSlotIndex());
        }

        if (Build.VERSION.SDK_INT >= 24) {
            snapshot.put("defaultSmsSubscriptionId", SubscriptionManager.getDefaultSmsSubscriptionId());
        }
        // From API 24 the telephony queries are scoped to the given subscription.
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        if (telephony != null) {
            TelephonyManager manager = Build.VERSION.SDK_INT >= 24
                ? telephony.createForSubscriptionId(sub)
                : telephony;
            snapshot.put("telephonyScope", Build.VERSION.SDK_INT >= 24 ? "SUBSCRIPTION" : "LEGACY_DEFAULT");
            try {
                // With a known subscription on API 26+, the SIM state is read by slot from the
                // unscoped manager; otherwise from the scoped or legacy one.
                int simState = active != null && Build.VERSION.SDK_INT >= 26
                    ? telephony.getSimState(active.getSimSlotIndex())
                    : manager.getSimState();
                snapshot.put("simState", simState);
            }
            catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            try {
                snapshot.put("roaming", manager.isNetworkRoaming());
            }
            catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    snapshot.put("voiceNetworkType", manager.getVoiceNetworkType());
                }
                catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                try {
                    snapshot.put("dataNetworkType", manager.getDataNetworkType());
                }
                catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }

            // Stays null below API 26; a throw or a null return also yields networkReadAllowed
            // false and no serviceState key.
            Object serviceStateCandidate = null;
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    serviceStateCandidate = manager.getServiceState();
                }
                catch (Throwable e) {
                    serviceStateCandidate = ResultKt.createFailure(e);
                }
            }
            ServiceState serviceState = (ServiceState)(serviceStateCandidate instanceof Failure ? null : serviceStateCandidate);
            snapshot.put("networkReadAllowed", serviceState != null);
            if (serviceState != null) {
                snapshot.put("serviceState", serviceState.getState());
            }

            Object signalCandidate = null;
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    signalCandidate = manager.getSignalStrength();
                }
                catch (Throwable e) {
                    signalCandidate = ResultKt.createFailure(e);
                }
            }
            SignalStrength signal = (SignalStrength)(signalCandidate instanceof Failure ? null : signalCandidate);
            snapshot.put("signalReadAllowed", signal != null);
            if (signal != null) {
                snapshot.put("signalLevel", signal.getLevel());
                if (Build.VERSION.SDK_INT >= 29) {
                    List<CellSignalStrength> cellStrengths = signal.getCellSignalStrengths();
                    Intrinsics.checkNotNullExpressionValue(cellStrengths, "getCellSignalStrengths(...)");
                    // Only the first reported cell strength is considered; an empty list adds no
                    // dBm.
                    CellSignalStrength cell = CollectionsKt.firstOrNull(cellStrengths);
                    if (cell != null) {
                        int dbm = cell.getDbm();
                        // Keeps readings from -200 to 0 inclusive: -95 is stored, while 5 or -250
                        // is dropped.
                        if (-200 <= dbm && dbm < 1) {
                            snapshot.put("signalDbm", dbm);
                        }
                    }
                }
            }
            try {
                // API 31+ reads the call state for this subscription; earlier levels call
                // getCallState on the same manager.
                int callState = Build.VERSION.SDK_INT >= 31
                    ? manager.getCallStateForSubscription()
                    : manager.getCallState();
                snapshot.put("callState", callState);
            }
            catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return snapshot.build();
    }
}
