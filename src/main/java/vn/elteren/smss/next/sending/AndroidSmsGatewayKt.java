package vn.elteren.smss.next.sending;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Active SIM subscriptions as send choices, sorted by label. */
public abstract class AndroidSmsGatewayKt {

    /**
     * Returns an empty list without READ_PHONE_STATE, or when the manager or its list is
     * unavailable.
     */
    public static final List<SimChoice> activeSims(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int permission = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        List subs = EmptyList.INSTANCE;
        // Any value other than PERMISSION_GRANTED (0) returns the empty list.
        if (permission != 0) return subs;
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(SubscriptionManager.class);
        if (sm != null) {
            List<SubscriptionInfo> active = sm.getActiveSubscriptionInfoList();
            if (active != null) subs = active;
        }
        ArrayList filtered = new ArrayList();
        for (Object e : subs) {
            int slot = ((SubscriptionInfo) e).getSimSlotIndex();
            // Subscriptions with a negative slot index are dropped because the label numbers SIMs
            // from the slot.
            if (slot >= 0) filtered.add(e);
        }
        int capacity = CollectionsKt.collectionSizeOrDefault(filtered, 10);
        ArrayList result = new ArrayList(capacity);
        for (Object item : filtered) {
            SubscriptionInfo info = (SubscriptionInfo) item;
            CharSequence carrierName = info.getCarrierName();
            String carrier = carrierName != null ? carrierName.toString() : null;
            // An absent carrier name becomes "", which leaves the brand empty. The brand tests run
            // in order, so "vietnamobile" has to stay ahead of "mobi", which it contains.
            if (carrier == null) carrier = "";
            // Map the carrier name to its operator brand; unknown carriers keep their own name.
            String brandName = StringsKt.contains(carrier, "viettel", true)
                    ? "Viettel"
                    : StringsKt.contains(carrier, "vietnamobile", true)
                            ? "Vietnamobile"
                            : StringsKt.contains(carrier, "mobi", true)
                                    || StringsKt.contains(carrier, "saymee", true)
                                    || StringsKt.contains(carrier, "local", true)
                                    ? "Mobifone"
                                    : StringsKt.contains(carrier, "vina", true)
                                            || StringsKt.contains(carrier, "vnpt", true)
                                            || StringsKt.contains(carrier, "itel", true)
                                            || StringsKt.contains(carrier, "wintel", true)
                                            ? "Vinaphone"
                                            : carrier;
            CharSequence displayName = info.getDisplayName();
            CharSequence carrierLabel = displayName != null ? displayName : carrier;
            // Slot numbers shown start at 1. For example, slot 0 with display name "Work" gives
            // "SIM 1 · Work". The carrier name is used when there is no display name.
            String label = "SIM " + (info.getSimSlotIndex() + 1) + " \u00b7 " + carrierLabel;
            result.add(new SimChoice(info.getSubscriptionId(), label, brandName, info.getSimSlotIndex(), null));
        }
        // Sorted by the whole label string. With single-digit slots this orders SIMs by slot.
        return CollectionsKt.sortedWith(result, new Comparator() {
            @Override
            public final int compare(Object o1, Object o2) {
                String p1 = ((SimChoice) o1).getLabel();
                String p2 = ((SimChoice) o2).getLabel();
                return ComparisonsKt.compareValues(p1, p2);
            }
        });
    }
}
