/*
 * Decides whether a customer matches a list of values at one field column. The constructor checks
 * the limits, turns each listed value into a comparison key and keeps the non-empty keys in a set.
 * excludes builds the same kind of key from the customer's field at that column and tests it
 * against the set. decode and encode convert to and from a JSON object holding the column and the
 * raw values, and equality depends only on those two.
 */
package vn.elteren.smss.next.data;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SendExclusion {
    private final int column;
    private final List<String> values;
    private final Set<String> keys;

    public SendExclusion() {
        // Default rule: column 2, which is matched by normalized phone, with no values, so no
        // customer matches.
        this(2, EmptyList.INSTANCE);
    }

    public SendExclusion(int column, List<String> values) {
        this.column = column;
        this.values = values;
        // Column must be 0..9, with at most 20,000 values of up to 512 characters each.
        boolean valid = column >= 0 && column < 10 && values.size() <= 20000;
        if (valid) {
            for (String value : values) {
                if (value.length() > 512) {
                    valid = false;
                    break;
                }
            }
        }
        if (!valid) {
            throw new IllegalArgumentException("Danh sách loại không hợp lệ hoặc vượt 20.000 giá trị");
        }
        // Values are mapped to keys in list order before empty keys are dropped. A value that
        // turns into an empty key, such as one made only of spaces outside the phone column, can
        // never match.
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            mapped.add(key(iterator.next()));
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object candidate : mapped) {
            if (((String) candidate).length() > 0) {
                nonEmpty.add(candidate);
            }
        }
        // Duplicate keys collapse in the set, but values keeps them, so encode writes the list
        // back exactly as it was given.
        this.keys = CollectionsKt.toSet(nonEmpty);
    }

    private final String key(String value) {
        // Keys for the phone column come from normalizedPhone. Every other column is trimmed,
        // NFC-normalized and lower-cased with the root locale, so " An " and "an" give the same
        // key.
        if (this.column == 2) {
            return WorkspaceKt.normalizedPhone(value);
        }
        String normalized = Normalizer.normalize(StringsKt.trim(value).toString(), Normalizer.Form.NFC);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = normalized.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    public static SendExclusion decode(String json) {
        try {
            JSONObject jsonObject;
            // Null or blank input gives the default rule instead of an error.
            if (json == null || StringsKt.isBlank(json)) {
                return new SendExclusion();
            }
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("values");
            // The size is checked before copying, so an oversized array fails without building the
            // list; the constructor then checks the size again along with the other limits.
            if (jsonArray.length() > 20000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // A missing or wrongly typed field raises JSONException, which is rethrown unchanged
            // below.
            int column = jsonObject.getInt("column");
            ArrayList<String> values = new ArrayList<String>(jsonArray.length());
            int i = 0;
            int len = jsonArray.length();
            while (i < len) {
                values.add(jsonArray.getString(i));
                i++;
            }
            return new SendExclusion(column, values);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final String encode() {
        try {
            // Writes the raw values rather than the keys, so decode(encode()) rebuilds an equal
            // rule.
            String string = new JSONObject().put("column", this.column).put("values", new JSONArray(this.values)).toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            return string;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendExclusion)) {
            return false;
        }
        SendExclusion sendExclusion = (SendExclusion) obj;
        // Keys are derived from column and values, so they are left out here and in hashCode.
        return this.column == sendExclusion.column && Intrinsics.areEqual(this.values, sendExclusion.values);
    }

    public final boolean excludes(Customer customer) {
        Intrinsics.checkNotNullParameter(customer, "customer");
        List fields = customer.getFields();
        int index = this.column;
        // A column past the end of the customer's fields reads as an empty string. An empty key
        // never matches, so such a customer is not excluded.
        String customerKey = key((index >= 0 && index < fields.size() ? (String) fields.get(index) : "").toString());
        return customerKey.length() > 0 && this.keys.contains(customerKey);
    }

    public final int getColumn() {
        return this.column;
    }

    public final List<String> getValues() {
        return this.values;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + (this.column * 31);
    }

    @Override
    public final String toString() {
        return "SendExclusion(column=" + this.column + ", values=" + this.values + ")";
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write "throw sneakyThrow(e)" so the compiler sees the statement end there; the
        // method itself never returns.
        throw (T) thrown;
    }
}
