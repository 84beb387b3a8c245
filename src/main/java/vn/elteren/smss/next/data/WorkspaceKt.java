/*
 * Normalizes phone numbers to a leading-0 form, maps the first three digits of that form to a
 * carrier name, fills message templates with customer fields, and counts how many SMS parts a text
 * needs. carrierOf builds on normalizedPhone. renderMessage pairs each token with the customer
 * field at the same position. smsParts asks the platform first and falls back to its own estimate
 * only if that call throws.
 */
package vn.elteren.smss.next.data;

import android.telephony.SmsMessage;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkspaceKt {
    public static final int defaultValue = 0;
    /**
     * Every name carrierOf can return is an entry here, including the fallback "Khác"; carrierOf
     * never returns the first entry, "Tất cả".
     */
    private static final List<String> carriers = CollectionsKt.listOf(new String[]{"Tất cả", "Viettel", "Mobifone", "Vinaphone", "Vietnamobile", "Gmobile", "Itel", "Local", "Wintel", "Saymee", "Khác"});
    private static final List<String> fieldLabels = CollectionsKt.listOf(new String[]{"Tên khách hàng", "CMND / CCCD", "Số điện thoại", "Địa chỉ", "Tùy chọn 1", "Tùy chọn 2", "Tùy chọn 3", "Tùy chọn 4", "Tùy chọn 5", "Số mẫu tin (1–9)"});
    /**
     * The token at position i is replaced by customer field i in renderMessage; a token of length
     * zero is skipped, so the field at that position is never substituted.
     */
    private static final List<String> tokens = CollectionsKt.listOf(new String[]{"xxx", "yyy", "", "ttt", "zzz", "www", "uuu", "vvv", "rrr"});

    /**
     * Picks a carrier from the first three characters of the normalized number. Four prefixes are
     * shared, and the virtual flag chooses between their two carriers: "+84 87 123 4567"
     * normalizes to "0871234567", giving "Itel" when virtual is true and "Vinaphone" otherwise.
     * Unlisted prefixes and inputs shorter than three characters give "Khác".
     */
    public static final String carrierOf(String raw, boolean virtual) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String prefix = StringsKt.take(normalizedPhone(raw), 3);
        // Prefixes whose carrier depends on the virtual flag
        if (prefix.equals("087")) {
            return virtual ? "Itel" : "Vinaphone";
        }
        if (prefix.equals("055")) {
            return virtual ? "Wintel" : "Vinaphone";
        }
        if (prefix.equals("089")) {
            return virtual ? "Local" : "Mobifone";
        }
        if (prefix.equals("079")) {
            return virtual ? "Saymee" : "Mobifone";
        }
        // Dispatches on String.hashCode and confirms with equals, since different strings can
        // share a hash; for "032" the hash is 48·961 + 51·31 + 50 = 47759.
        switch (prefix.hashCode()) {
            case 47759:
                if (prefix.equals("032")) {
                    return "Viettel";
                }
                break;
            case 47760:
                if (prefix.equals("033")) {
                    return "Viettel";
                }
                break;
            case 47761:
                if (prefix.equals("034")) {
                    return "Viettel";
                }
                break;
            case 47762:
                if (prefix.equals("035")) {
                    return "Viettel";
                }
                break;
            case 47763:
                if (prefix.equals("036")) {
                    return "Viettel";
                }
                break;
            case 47764:
                if (prefix.equals("037")) {
                    return "Viettel";
                }
                break;
            case 47765:
                if (prefix.equals("038")) {
                    return "Viettel";
                }
                break;
            case 47766:
                if (prefix.equals("039")) {
                    return "Viettel";
                }
                break;
            case 47890:
                if (prefix.equals("079")) {
                    return "Mobifone";
                }
                break;
            case 47918:
                if (prefix.equals("086")) {
                    return "Viettel";
                }
                break;
            case 47949:
                if (prefix.equals("096")) {
                    return "Viettel";
                }
                break;
            case 47950:
                if (prefix.equals("097")) {
                    return "Viettel";
                }
                break;
            case 47951:
                if (prefix.equals("098")) {
                    return "Viettel";
                }
                break;
            case 47952:
                if (prefix.equals("099")) {
                    return "Gmobile";
                }
                break;
        }
        if (prefix.equals("078") || prefix.equals("077") || prefix.equals("076")) {
            return "Mobifone";
        }
        if (prefix.equals("093") || prefix.equals("090")) {
            return "Mobifone";
        }
        if (prefix.equals("070")) {
            return "Mobifone";
        }
        if (prefix.equals("088") || prefix.equals("083") || prefix.equals("094")) {
            return "Vinaphone";
        }
        if (prefix.equals("091") || prefix.equals("084")) {
            return "Vinaphone";
        }
        if (prefix.equals("085") || prefix.equals("081")) {
            return "Vinaphone";
        }
        if (prefix.equals("082")) {
            return "Vinaphone";
        }
        if (prefix.equals("059")) {
            return "Gmobile";
        }
        if (prefix.equals("056") || prefix.equals("058")) {
            return "Vietnamobile";
        }
        if (prefix.equals("052") || prefix.equals("092")) {
            return "Vietnamobile";
        }
        return "Khác";
    }

    public static final List<String> getCarriers() {
        return carriers;
    }

    public static final List<String> getFieldLabels() {
        return fieldLabels;
    }

    public static final List<String> getTokens() {
        return tokens;
    }

    /**
     * Trims, removes one leading and one trailing apostrophe, then deletes whitespace, no-break
     * spaces, parentheses, dots and hyphens; other characters are kept. So "'+84 912-345-678'"
     * becomes "+84912345678" and then "0912345678".
     */
    public static final String normalizedPhone(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String trimmed = StringsKt.removeSuffix(StringsKt.removePrefix(StringsKt.trim(raw).toString(), "'"), "'");
        Pattern pattern = Pattern.compile("[\\s\\u00A0().-]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String digits = pattern.matcher(trimmed).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(digits, "replaceAll(...)");
        // "+84" is rewritten at any length, but a bare "84" counts as a country code only when the
        // string has 11 characters: "84912345678" becomes "0912345678", while the ten-character
        // "8491234567" is unchanged.
        if (digits.startsWith("+84")) {
            return "0".concat(StringsKt.drop(digits, 3));
        }
        if (digits.startsWith("84") && digits.length() == 11) {
            return "0".concat(StringsKt.drop(digits, 2));
        }
        // A nine-character result starting with 3, 5, 7, 8 or 9 is taken as a number missing its
        // leading 0, so "912345678" becomes "0912345678"; any other result is returned as it is.
        return (digits.length() != 9 || !CollectionsKt.contains(ArraysKt.asList(new Character[]{'3', '5', '7', '8', '9'}), digits.length() == 0 ? null : Character.valueOf(digits.charAt(0)))) ? digits : "0".concat(digits);
    }

    /**
     * Replaces the lowercase and upper-case forms of each token with the field at the token's
     * position, or removes them when the customer has fewer fields; mixed case such as "Xxx" is
     * not matched. Tokens are applied in list order to the already-changed text, so a field that
     * contains a later token is replaced again: with fields ["yyy", "Bo"], "Hi xxx" ends as "Hi
     * Bo".
     */
    public static final String renderMessage(String template, Customer customer) {
        Intrinsics.checkNotNullParameter(template, "template");
        int index = 0;
        for (String token : tokens) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (token.length() > 0) {
                List<String> fields = customer.getFields();
                template = StringsKt.replace(template, token, index < 0 || index >= fields.size() ? "" : fields.get(index), false);
                String upperToken = token.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperToken, "toUpperCase(...)");
                template = StringsKt.replace(template, upperToken, index < 0 || index >= fields.size() ? "" : fields.get(index), false);
            }
            index = nextIndex;
        }
        return template;
    }

    /**
     * Blank text needs 0 parts; otherwise the first element of SmsMessage.calculateLength, the
     * message count, is used. The estimate below runs only if that call throws.
     */
    public static final int smsParts(String s) {
        Object partCount;
        Intrinsics.checkNotNullParameter(s, "s");
        if (StringsKt.isBlank(s)) {
            return 0;
        }
        try {
            partCount = SmsMessage.calculateLength(s, false)[0];
        } catch (Throwable th) {
            // Storing a Result.Failure instead of an Integer is what sends control into the
            // estimate.
            partCount = ResultKt.createFailure(th);
        }
        // Estimate the part count ourselves when the platform measurement failed
        if (partCount instanceof Result.Failure) {
            if (s.length() == 0) {
                partCount = Integer.valueOf(0);
            } else {
                // gsm stays true only while every character is in the basic or the extension set;
                // septets adds 1 for each basic character and 2 for each extension character.
                boolean gsm = true;
                int septets = 0;
                for (int position = 0; position < s.length(); position++) {
                    char c = s.charAt(position);
                    if (StringsKt.contains("@£$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà", c, false)) {
                        septets++;
                    } else if (StringsKt.contains("^{}\\[~]|€\f", c, false)) {
                        // Extension table characters take an escape septet as well
                        septets += 2;
                    } else {
                        gsm = false;
                    }
                }
                if (gsm) {
                    // Up to 160 septets fit in one part; beyond that each part holds 153, rounded
                    // up, so 161 septets give (161 + 152) / 153 = 2 and 307 give 3.
                    partCount = Integer.valueOf(septets > 160 ? (septets + 152) / 153 : 1);
                } else {
                    // Other text fits in one part up to 70 UTF-16 characters; longer text is cut
                    // into 67-character chunks, so 140 characters end chunks at 67, 134 and 140,
                    // giving 3 parts.
                    int parts = 1;
                    if (s.length() > 70) {
                        parts = 0;
                        int end = 0;
                        while (end < s.length()) {
                            end = Math.min(end + 67, s.length());
                            // Do not split a surrogate pair across parts
                            if (end < s.length() && Character.isHighSurrogate(s.charAt(end - 1)) && Character.isLowSurrogate(s.charAt(end))) {
                                // Ending one character early makes this chunk 66 characters, and
                                // the next chunk starts with the whole pair.
                                end--;
                            }
                            parts++;
                        }
                    }
                    partCount = Integer.valueOf(parts);
                }
            }
        }
        return ((Number) partCount).intValue();
    }
}
