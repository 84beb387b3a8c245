/*
 * Phase tags that DispatchTimeEstimate pairs with an optional remaining time.
 */
package vn.elteren.smss.next.sending;

public enum DispatchEstimatePhase {
    COUNTDOWN,
    RESUME,
    BLOCKED,
    PREPARING,
    FINISHED
}
