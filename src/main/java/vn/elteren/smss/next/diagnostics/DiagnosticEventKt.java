/*
 * Reduces diagnostic event fields to a fixed set of keys, each kept only when its value has the
 * expected type, range or pattern, and turns a Throwable into such fields. diagnosticErrorFields
 * builds an error class name and up to eight text frames from the app's own package, then passes
 * them through safeDiagnosticFields. That method drops any key outside the category sets at the
 * end of the class and any value that fails its check. diagnosticCodes holds event code names for
 * callers.
 */
package vn.elteren.smss.next.diagnostics;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class DiagnosticEventKt {
        /**
         * errorClass comes from the runtime class name. Each app frame becomes
         * "Class.method(File:line)", for example
         * "vn.elteren.smss.next.data.WorkspaceKt.smsParts(WorkspaceKt.java:201)". A frame without
         * a file name gets "Unknown.kt", which fits the file part of framePattern.
         */
        public static final Map<String, Object> diagnosticErrorFields(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                Pair errorClassEntry = new Pair("errorClass", error.getClass().getName());
                List<StackTraceElement> appStack = new ArrayList<>();
                for (StackTraceElement stackTraceElement : error.getStackTrace()) {
                        String className = stackTraceElement.getClassName();
                        if (className.startsWith("vn.elteren.smss.next.")) {
                                appStack.add(stackTraceElement);
                        }
                }
                // Frames keep stack order. The 8 matches the take(8) applied to the stack list in
                // safeDiagnosticFields.
                List<StackTraceElement> appFrames = CollectionsKt.take(appStack, 8);
                List<String> frames = new ArrayList<>();
                for (StackTraceElement frame : appFrames) {
                        String fileName = frame.getFileName();
                        if (fileName == null) {
                                fileName = "Unknown.kt";
                        }
                        frames.add(frame.getClassName() + "." + frame.getMethodName() + "(" + fileName + ":" + frame.getLineNumber() + ")");
                }
                // A class name that fails the class-name check is dropped. The stack key is always
                // kept, possibly as an empty list, and it can hold fewer frames than were taken
                // here if some fail framePattern.
                return safeDiagnosticFields(MapsKt.mapOf(errorClassEntry, new Pair("stack", frames)));
        }

        public static final Set<String> getDiagnosticCodes() {
                return diagnosticCodes;
        }

        /**
         * Copies into a new insertion-ordered map only the entries whose key is in a known
         * category and whose value passes that category's check. Other entries are dropped without
         * error, so an empty input gives an empty map. Accepted unconfirmedParts and templateSlots
         * lists are stored as the same list object.
         */
        public static final Map<String, Object> safeDiagnosticFields(Map<String, ? extends Object> fields) {
                Map<String, Object> safeFields = new LinkedHashMap<>();
                for (Map.Entry<String, ? extends Object> entry : fields.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // Counters accept an Integer or Long from 0 to 2^53 − 1, stored as Long:
                        // Integer 5 becomes 5L, while -1 or a Double is dropped.
                        if (numberFields.contains(key) && ((value instanceof Integer) || (value instanceof Long))) {
                                long longValue = ((Number) value).longValue();
                                if (0 <= longValue && longValue < 9007199254740992L) {
                                        safeFields.put(key, longValue);
                                }
                        }
                        if (signedFields.contains(key) && ((value instanceof Integer) || (value instanceof Long))) {
                                long signedValue = ((Number) value).longValue();
                                // Signed values must fit a 32-bit int even when passed as Long, so
                                // 3000000000L is dropped.
                                if (-2147483648L <= signedValue && signedValue < 2147483648L) {
                                        safeFields.put(key, signedValue);
                                }
                        }
                        // Kotlin Regex.matches needs the whole string to match, so a UUID with
                        // surrounding text is dropped.
                        if (uuidFields.contains(key) && (value instanceof String) && uuidPattern.matches((CharSequence) value)) {
                                safeFields.put(key, value);
                        } else if (markerFields.contains(key) && (value instanceof String)) {
                                // Markers are 1 to 64 upper-case ASCII letters or underscores:
                                // "SENT_OK" passes, while "sent" and "SENT-OK" fail. The pattern
                                // is compiled again for each marker entry.
                                Pattern markerPattern = Pattern.compile("[A-Z_]{1,64}");
                                if (markerPattern.matcher((CharSequence) value).matches()) {
                                        safeFields.put(key, value);
                                }
                        }
                        if (booleanFields.contains(key) && (value instanceof Boolean)) {
                                safeFields.put(key, value);
                        } else if (Intrinsics.areEqual(key, "unconfirmedParts") && (value instanceof List)) {
                                List<?> parts = (List<?>) value;
                                if (parts.size() <= 255 && CollectionsKt.toSet(parts).size() == parts.size()) {
                                        boolean allValid = true;
                                        for (Object part : parts) {
                                                if (!(part instanceof Integer)) {
                                                        allValid = false;
                                                        break;
                                                }
                                                int partIndex = ((Number) part).intValue();
                                                if (partIndex < 0 || partIndex >= 255) {
                                                        allValid = false;
                                                        break;
                                                }
                                        }
                                        if (allValid) {
                                                safeFields.put(key, value);
                                        }
                                }
                        } else if (Intrinsics.areEqual(key, "templateSlots") && (value instanceof List)) {
                                List<?> slots = (List<?>) value;
                                if (slots.size() <= 9 && CollectionsKt.toSet(slots).size() == slots.size()) {
                                        boolean allValid = true;
                                        for (Object slot : slots) {
                                                if (!(slot instanceof Integer)) {
                                                        allValid = false;
                                                        break;
                                                }
                                                int slotNumber = ((Number) slot).intValue();
                                                if (slotNumber < 1 || slotNumber >= 10) {
                                                        allValid = false;
                                                        break;
                                                }
                                        }
                                        if (allValid) {
                                                safeFields.put(key, value);
                                        }
                                }
                        }
                        if (Intrinsics.areEqual(key, "errorClass") && (value instanceof String)) {
                                // A class name starts with a letter, underscore or dollar sign and
                                // has at most 160 characters, so "java.lang.IllegalStateException"
                                // and nested names containing $ pass.
                                Pattern classPattern = Pattern.compile("[A-Za-z_$][A-Za-z0-9_.$]{0,159}");
                                if (classPattern.matcher((CharSequence) value).matches()) {
                                        safeFields.put(key, value);
                                }
                        }
                        // Items that are not strings are skipped before the frame check, and the
                        // key is stored even when no frame remains.
                        if (Intrinsics.areEqual(key, "stack") && (value instanceof List)) {
                                List<String> textFrames = new ArrayList<>();
                                for (Object item : (List<?>) value) {
                                        if (item instanceof String) {
                                                textFrames.add((String) item);
                                        }
                                }
                                List<String> appFrames = new ArrayList<>();
                                for (String frame : textFrames) {
                                        // Frames over 240 characters or outside the app package
                                        // are removed before take(8).
                                        if (frame.length() <= 240 && framePattern.matches(frame)) {
                                                appFrames.add(frame);
                                        }
                                }
                                safeFields.put(key, CollectionsKt.take(appFrames, 8));
                        }
                }
                return safeFields;
        }

        private static final Regex uuidPattern = new Regex("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}");
        /**
         * A frame is the app package prefix, a dotted class and method path that may contain $,
         * and a parenthesized file name with a line number that may be negative.
         */
        private static final Regex framePattern = new Regex("vn\\.elteren\\.smss\\.next\\.[A-Za-z0-9_.$]+\\([A-Za-z0-9_.-]+:-?\\d+\\)");

        /**
         * Event code names, exposed through getDiagnosticCodes.
         */
        private static final Set<String> diagnosticCodes = SetsKt.setOf(new String[]{"SMS_LIST_PROGRESS", "SMS_API_CALL", "SMS_API_RETURN", "SMS_TIMER_WAIT", "SMS_SENT_SLOW", "SMS_SENT_RESOLVED", "SMS_DELIVERY_ERROR", "SMS_CALLBACK_REJECTED", "SMS_MANAGER_SELECTED", "SMS_CALLBACK_APPLIED", "SMS_SESSION_BEGIN", "SMS_SESSION_END", "SMS_SESSION_CONTROL", "SMS_HANDOFF_BEGIN", "SMS_HANDOFF_RETURN", "SMS_HANDOFF_REJECTED", "SMS_HANDOFF_UNCERTAIN", "SMS_SENT_WAIT", "SMS_WAIT_HEARTBEAT", "SMS_SENT_TIMEOUT", "SMS_OUTCOME", "SMS_LANE_PAUSED", "SMS_CALLBACK", "SMS_RADIO_SNAPSHOT", "SERVICE_COMMAND", "SERVICE_TASK_REMOVED", "DIAGNOSTICS_DROPPED", "SMS_SEND_ERROR", "SIM_PROGRESS", "UPDATE_CHECK", "UPDATE_DOWNLOAD", "UPDATE_INSTALL", "UPDATE_ERROR", "APP_START", "APP_RESUME", "APP_ERROR", "PERMISSION_REQUEST", "PERMISSION_RESULT", "OPEN_APP_SETTINGS", "TEMPLATE_SAVE_START", "TEMPLATE_SAVE_OK", "TEMPLATE_SAVE_FAILED", "IMPORT_REVIEW_READY", "IMPORT_FAILED", "IMPORT_COMMIT_OK", "CAMPAIGN_PREPARE_OK", "CAMPAIGN_PREPARE_FAILED", "SERVICE_START", "SERVICE_STOP", "DIAGNOSTICS_ENABLED"});

        /**
         * Each set below names the check safeDiagnosticFields applies to its keys: numberFields
         * non-negative integers, markerFields upper-case markers, signedFields 32-bit signed
         * integers, booleanFields Boolean values and uuidFields UUID strings.
         */
        private static final Set<String> numberFields = SetsKt.setOf(new String[]{"count", "total", "valid", "issues", "skipped", "templateCount", "durationMs", "simIndex", "sent", "androidCode", "partIndex", "elapsedRealtimeMs", "versionCode", "processId", "eventSequence", "bootCount", "dispatchBootCount", "messagePosition", "partCount", "textLength", "delayMs", "timeoutMs", "waitRemainingMs", "submittedAt", "pending", "waiting", "failed", "unknown", "delivered", "serviceState", "simState", "dataNetworkType", "voiceNetworkType", "signalLevel", "callState", "callbackLatencyMs", "slowThresholdMs", "sentParts", "failedParts", "unconfirmedPartCount", "serviceCenterTimestampMs"});

        private static final Set<String> markerFields = SetsKt.setOf(new String[]{"screen", "action", "status", "permission", "kind", "reasonCode", "previousState", "nextState", "managerApi", "telephonyScope", "latencyClock", "pduFormat", "deliveryMeaning", "dispatchMode", "nextSessionState"});

        private static final Set<String> signedFields = SetsKt.setOf(new String[]{"subscriptionId", "managerSubscriptionId", "slotIndex", "radioCode", "resultCode", "deliveryStatus", "signalDbm", "defaultSmsSubscriptionId"});

        private static final Set<String> booleanFields = SetsKt.setOf(new String[]{"simulation", "noDefault", "hasRadioCode", "defaultSmsApp", "subscriptionActive", "roaming", "powerSave", "interactive", "deviceIdle", "batteryExempt", "lateCallback", "duplicateCallback", "networkReadAllowed", "signalReadAllowed", "clockSkew", "callbackPduPresent", "ims", "sendNextMsg", "hasSmsUri", "statusReport", "formatProvided"});

        private static final Set<String> uuidFields = SetsKt.setOf(new String[]{"sessionId", "messageId", "runId"});
}
