/*
 * Checked exception that carries only a message and adds no fields.
 */
package vn.elteren.smss.next.sending;

public final class RejectedSubmission extends Exception {
    public RejectedSubmission(String message) {
        super(message);
    }
}
