/*
 * Builds SimChoice entries from the device's active subscriptions. activeSims returns an empty
 * list without READ_PHONE_STATE, keeps only subscriptions with a non-negative slot, and derives
 * for each a brand from the carrier name and a "SIM n · name" label before ordering them.
 */
package vn.elteren.smss.next.sending;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.pm.PackageManager;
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
     * A null context throws before the permission is checked.
     */
    public static final List<SimChoice> activeSims(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int permission = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        List subs = EmptyList.INSTANCE;
        // Any value other than PERMISSION_GRANTED returns the empty list.
        if (permission != PackageManager.PERMISSION_GRANTED) return subs;
        SubscriptionManager sm = context.getSystemService(SubscriptionManager.class);
        // A missing manager or a null list leaves the empty list, so the result is empty.
        if (sm != null) {
            List<SubscriptionInfo> active = sm.getActiveSubscriptionInfoList();
            if (active != null) subs = active;
        }
        ArrayList filtered = new ArrayList();
        for (Object sub : subs) {
            int slot = ((SubscriptionInfo) sub).getSimSlotIndex();
            // Subscriptions reporting a negative slot, e.g. -1, are dropped.
            if (slot >= 0) filtered.add(sub);
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Object item : filtered) {
            SubscriptionInfo info = (SubscriptionInfo) item;
            CharSequence carrierName = info.getCarrierName();
            // Brand checks are case-insensitive and the first match wins: "VIETNAMOBILE" also
            // contains "mobi" but becomes Vietnamobile because that test comes earlier.
            String carrier = carrierName != null ? carrierName.toString() : null;
            // A null carrier name becomes "", which matches no brand, so the brand is "" as well.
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
            // Falls back to the carrier text when there is no display name.
            CharSequence simName = displayName != null ? displayName : carrier;
            // Slots are zero-based, so slot 0 with display name Work gives "SIM 1 · Work".
            String label = "SIM " + (info.getSimSlotIndex() + 1) + " \u00b7 " + simName;
            result.add(new SimChoice(info.getSubscriptionId(), label, brandName, info.getSimSlotIndex(), null));
        }
        // Plain string order, stable for equal labels: "SIM 1 · Z" sorts before "SIM 2 · A", so
        // single-digit slots come out in slot order.
        return CollectionsKt.sortedWith(result, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                String firstLabel = ((SimChoice) first).getLabel();
                String secondLabel = ((SimChoice) second).getLabel();
                return ComparisonsKt.compareValues(firstLabel, secondLabel);
            }
        });
    }
}
