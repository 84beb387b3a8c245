package vn.elteren.smss.next.diagnostics;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class DiagnosticEventKt {
        /**
         * Builds fields that can pass safeDiagnosticFields: only the class name and the app's own
         * frames. The error message is never read.
         */
        public static final Map<String, Object> diagnosticErrorFields(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                String name = error.getClass().getName();
                Pair errorClassEntry = new Pair("errorClass", name);
                StackTraceElement[] stackTrace = error.getStackTrace();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
                ArrayList arrayList = new ArrayList();
                for (StackTraceElement stackTraceElement : stackTrace) {
                        String className = stackTraceElement.getClassName();
                        Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
                        // This is the same package prefix framePattern requires, so other frames
                        // would be dropped later anyway.
                        if (className.startsWith("vn.elteren.smss.next.")) {
                                arrayList.add(stackTraceElement);
                        }
                }
                // Frames keep stack order. The 8 matches the take(8) applied to the stack list in
                // safeDiagnosticFields.
                Iterable appFrames = CollectionsKt.take(arrayList, 8);
                ArrayList arrayList2 = new ArrayList();
                Iterator it = appFrames.iterator();
                while (it.hasNext()) {
                        StackTraceElement stackTraceElement2 = (StackTraceElement) it.next();
                        String className2 = stackTraceElement2.getClassName();
                        String methodName = stackTraceElement2.getMethodName();
                        String fileName = stackTraceElement2.getFileName();
                        if (fileName == null) {
                                // A substitute name keeps the (file:line) shape that framePattern
                                // demands.
                                fileName = "Unknown.kt";
                        }
                        // Line numbers can be negative for unknown or native frames, and
                        // framePattern accepts the minus sign.
                        arrayList2.add(className2 + "." + methodName + "(" + fileName + ":" + stackTraceElement2.getLineNumber() + ")");
                }
                return safeDiagnosticFields(MapsKt.mapOf(errorClassEntry, new Pair("stack", arrayList2)));
        }

        public static final Set<String> getDiagnosticCodes() {
                return diagnosticCodes;
        }

        /**
         * Allowlist filter: a key is copied only if it belongs to one of the field sets and its
         * value has the expected type and range. Unknown keys, null values and anything out of
         * range are dropped without error.
         */
        public static final Map<String, Object> safeDiagnosticFields(Map<String, ? extends Object> map) {
                Map<String, Object> fieldMap = new LinkedHashMap<>();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Only Integer and Long qualify; Short, Double and other Number types are
                        // rejected.
                        if (numberFields.contains(key) && ((value instanceof Integer) || (value instanceof Long))) {
                                long longValue = ((Number) value).longValue();
                                // The value must be non-negative and below 2^53 so it stays exact
                                // when read as a double. For example, -1 and 9007199254740992 are
                                // both dropped.
                                if (0 <= longValue && longValue < 9007199254740992L) {
                                        fieldMap.put(key, ((Number) value).longValue());
                                }
                        }
                        if (signedFields.contains(key) && ((value instanceof Integer) || (value instanceof Long))) {
                                long signedValue = ((Number) value).longValue();
                                // Signed 32-bit range: every Integer passes, and a Long outside
                                // the range is dropped.
                                if (-2147483648L <= signedValue && signedValue < 2147483648L) {
                                        fieldMap.put(key, ((Number) value).longValue());
                                }
                        }
                        // Requires the 8-4-4-4-12 hex form in either case over the whole string.
                        // Braces or missing hyphens reject the value.
                        if (uuidFields.contains(key) && (value instanceof String) && uuidPattern.matches((CharSequence) value)) {
                                fieldMap.put(key, value);
                        } else if (markerFields.contains(key) && (value instanceof String)) {
                                // A marker is 1 to 64 upper-case letters or underscores. Lower
                                // case, digits or spaces reject it.
                                Pattern pattern = Pattern.compile("[A-Z_]{1,64}");
                                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                if (pattern.matcher((CharSequence) value).matches()) {
                                        fieldMap.put(key, value);
                                }
                        }
                        if (booleanFields.contains(key) && (value instanceof Boolean)) {
                                fieldMap.put(key, value);
                        } else if (Intrinsics.areEqual(key, "unconfirmedParts") && (value instanceof List)) {
                                List list = (List) value;
                                Iterable iterable = (Iterable) value;
                                // Allows at most 255 entries, each an Integer from 0 to 254. An
                                // empty list is accepted.
                                if (list.size() <= 255 && CollectionsKt.toSet(iterable).size() == list.size()) {
                                        boolean allValid = true;
                                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                                Iterator it2 = iterable.iterator();
                                                while (it2.hasNext()) {
                                                        Object next = it2.next();
                                                        if (!(next instanceof Integer)) {
                                                                allValid = false;
                                                                break;
                                                        }
                                                        int partIndex = ((Number) next).intValue();
                                                        if (partIndex < 0 || partIndex >= 255) {
                                                                allValid = false;
                                                                break;
                                                        }
                                                }
                                        }
                                        if (allValid) {
                                                fieldMap.put(key, value);
                                        }
                                }
                        } else if (Intrinsics.areEqual(key, "templateSlots") && (value instanceof List)) {
                                List list2 = (List) value;
                                Iterable iterable3 = (Iterable) value;
                                // Allows at most 9 entries, each an Integer from 1 to 9. An empty
                                // list is accepted.
                                if (list2.size() <= 9 && CollectionsKt.toSet(iterable3).size() == list2.size()) {
                                        boolean allValid = true;
                                        if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
                                                Iterator it3 = iterable3.iterator();
                                                while (it3.hasNext()) {
                                                        Object next2 = it3.next();
                                                        if (!(next2 instanceof Integer)) {
                                                                allValid = false;
                                                                break;
                                                        }
                                                        int slot = ((Number) next2).intValue();
                                                        if (slot < 1 || slot >= 10) {
                                                                allValid = false;
                                                                break;
                                                        }
                                                }
                                        }
                                        if (allValid) {
                                                fieldMap.put(key, value);
                                        }
                                }
                        }
                        if (Intrinsics.areEqual(key, "errorClass") && (value instanceof String)) {
                                // Must start with a letter, '_' or '$', with at most 160
                                // characters in all. '.' and '$' allow package-qualified and
                                // nested names such as a.B$C.
                                Pattern classPattern = Pattern.compile("[A-Za-z_$][A-Za-z0-9_.$]{0,159}");
                                Intrinsics.checkNotNullExpressionValue(classPattern, "compile(...)");
                                if (classPattern.matcher((CharSequence) value).matches()) {
                                        fieldMap.put(key, value);
                                }
                        }
                        // The key is written whenever the value is a List, even if every frame is
                        // filtered out, leaving an empty list.
                        if (Intrinsics.areEqual(key, "stack") && (value instanceof List)) {
                                Iterable iterable5 = (Iterable) value;
                                ArrayList arrayList = new ArrayList();
                                Iterator it4 = iterable5.iterator();
                                while (it4.hasNext()) {
                                        Object next3 = it4.next();
                                        if (next3 instanceof String) {
                                                arrayList.add(next3);
                                        }
                                }
                                ArrayList arrayList2 = new ArrayList();
                                Iterator it5 = arrayList.iterator();
                                while (it5.hasNext()) {
                                        Object next4 = it5.next();
                                        String frame = (String) next4;
                                        // Frames over 240 characters or outside the app package
                                        // are removed before take(8).
                                        if (frame.length() <= 240 && framePattern.matches(frame)) {
                                                arrayList2.add(next4);
                                        }
                                }
                                fieldMap.put(key, CollectionsKt.take(arrayList2, 8));
                        }
                }
                return fieldMap;
        }

        private static final Regex uuidPattern = new Regex("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}");
        private static final Regex framePattern = new Regex("vn\\.elteren\\.smss\\.next\\.[A-Za-z0-9_.$]+\\([A-Za-z0-9_.-]+:-?\\d+\\)");

        /**
         * Every code here also fits the marker shape of 1 to 64 upper-case letters or underscores.
         */
        private static final Set<String> diagnosticCodes = SetsKt.setOf(new String[]{"SMS_LIST_PROGRESS", "SMS_API_CALL", "SMS_API_RETURN", "SMS_TIMER_WAIT", "SMS_SENT_SLOW", "SMS_SENT_RESOLVED", "SMS_DELIVERY_ERROR", "SMS_CALLBACK_REJECTED", "SMS_MANAGER_SELECTED", "SMS_CALLBACK_APPLIED", "SMS_SESSION_BEGIN", "SMS_SESSION_END", "SMS_SESSION_CONTROL", "SMS_HANDOFF_BEGIN", "SMS_HANDOFF_RETURN", "SMS_HANDOFF_REJECTED", "SMS_HANDOFF_UNCERTAIN", "SMS_SENT_WAIT", "SMS_WAIT_HEARTBEAT", "SMS_SENT_TIMEOUT", "SMS_OUTCOME", "SMS_LANE_PAUSED", "SMS_CALLBACK", "SMS_RADIO_SNAPSHOT", "SERVICE_COMMAND", "SERVICE_TASK_REMOVED", "DIAGNOSTICS_DROPPED", "SMS_SEND_ERROR", "SIM_PROGRESS", "UPDATE_CHECK", "UPDATE_DOWNLOAD", "UPDATE_INSTALL", "UPDATE_ERROR", "APP_START", "APP_RESUME", "APP_ERROR", "PERMISSION_REQUEST", "PERMISSION_RESULT", "OPEN_APP_SETTINGS", "TEMPLATE_SAVE_START", "TEMPLATE_SAVE_OK", "TEMPLATE_SAVE_FAILED", "IMPORT_REVIEW_READY", "IMPORT_FAILED", "IMPORT_COMMIT_OK", "CAMPAIGN_PREPARE_OK", "CAMPAIGN_PREPARE_FAILED", "SERVICE_START", "SERVICE_STOP", "DIAGNOSTICS_ENABLED"});

        /**
         * Counters, durations and timestamps, accepted only as non-negative values below 2^53.
         */
        private static final Set<String> numberFields = SetsKt.setOf(new String[]{"count", "total", "valid", "issues", "skipped", "templateCount", "durationMs", "simIndex", "sent", "androidCode", "partIndex", "elapsedRealtimeMs", "versionCode", "processId", "eventSequence", "bootCount", "dispatchBootCount", "messagePosition", "partCount", "textLength", "delayMs", "timeoutMs", "waitRemainingMs", "submittedAt", "pending", "waiting", "failed", "unknown", "delivered", "serviceState", "simState", "dataNetworkType", "voiceNetworkType", "signalLevel", "callState", "callbackLatencyMs", "slowThresholdMs", "sentParts", "failedParts", "unconfirmedPartCount", "serviceCenterTimestampMs"});

        private static final Set<String> markerFields = SetsKt.setOf(new String[]{"screen", "action", "status", "permission", "kind", "reasonCode", "previousState", "nextState", "managerApi", "telephonyScope", "latencyClock", "pduFormat", "deliveryMeaning", "dispatchMode", "nextSessionState"});

        /**
         * Identifiers and codes that may be negative, limited to the signed 32-bit range.
         */
        private static final Set<String> signedFields = SetsKt.setOf(new String[]{"subscriptionId", "managerSubscriptionId", "slotIndex", "radioCode", "resultCode", "deliveryStatus", "signalDbm", "defaultSmsSubscriptionId"});

        private static final Set<String> booleanFields = SetsKt.setOf(new String[]{"simulation", "noDefault", "hasRadioCode", "defaultSmsApp", "subscriptionActive", "roaming", "powerSave", "interactive", "deviceIdle", "batteryExempt", "lateCallback", "duplicateCallback", "networkReadAllowed", "signalReadAllowed", "clockSkew", "callbackPduPresent", "ims", "sendNextMsg", "hasSmsUri", "statusReport", "formatProvided"});

        private static final Set<String> uuidFields = SetsKt.setOf(new String[]{"sessionId", "messageId", "runId"});
}
