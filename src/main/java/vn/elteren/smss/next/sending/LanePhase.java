/*
 * Lane states that LanePacing carries; plain constants without fields or behavior.
 */
package vn.elteren.smss.next.sending;

public enum LanePhase {
    FIRST_MESSAGE,
    DELAY,
    WAITING_RESULT,
    PREPARING,
    FINISHED,
    PAUSED,
    BLOCKED
}
