/*
 * Holds criticalCodes, a package-visible set of event code names, each of which also appears in
 * DiagnosticEventKt's diagnosticCodes.
 */
package vn.elteren.smss.next.diagnostics;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class DiagnosticHubKt {
    static final Set<String> criticalCodes = SetsKt.setOf(new String[]{"SMS_SENT_SLOW", "SMS_DELIVERY_ERROR", "APP_ERROR", "SMS_SEND_ERROR", "SMS_SENT_TIMEOUT", "SMS_LANE_PAUSED", "SMS_HANDOFF_UNCERTAIN", "SMS_HANDOFF_REJECTED", "SMS_SESSION_END", "SMS_SESSION_CONTROL", "DIAGNOSTICS_DROPPED"});
}
