/*
 * Five plain enum constants with no fields or behavior.
 */
package vn.elteren.smss.next.sending;

public enum AlarmDecision {
    IGNORE,
    EARLY,
    START,
    MISSED,
    BUSY
}
