/*
 * These SendRepository extension bodies pause a session, pause one SIM lane within a running
 * session, and fold per-part send and delivery reports into a message's state. The repository runs
 * each body inside `db.withTransaction`. `recordPartBody` drives the most steps. It updates the
 * part, recomputes the message state once every part row is present, and stamps timestamps. It
 * then consumes the source customer, reports a lane outcome, and finally moves a DISPATCHED
 * session to COMPLETED when nothing is still waiting or unknown.
 */
package vn.elteren.smss.next.sending

import android.app.Activity
import app.sending.sendReasonCode
import app.sending.sendTraceFields
import vn.elteren.smss.next.diagnostics.DiagnosticHub

    /**
     * Only a RUNNING or READY session becomes PAUSED. A missing session, or one in any other
     * state, returns without writing or recording anything, so a second pause on an already PAUSED
     * session is a no-op.
     */
    internal suspend fun SendRepository.pauseBody(id: String, reason: String) {
        val session = dao.session(id) ?: return
        if (session.state !in listOf(SessionState.RUNNING, SessionState.READY)) return
        dao.updateSession(session.copy(
            state = SessionState.PAUSED,
            reason = reason
        ))
        // The event carries the state the session had before this change, not the state read
        // afterwards.
        DiagnosticHub.record("SMS_SESSION_CONTROL", sendTraceFields(id) + mapOf(
            "action" to "PAUSE",
            "previousState" to session.state,
            "nextState" to SessionState.PAUSED,
            "reasonCode" to sendReasonCode(reason)
        ))
    }

    internal suspend fun SendRepository.pauseLaneBody(id: String, sim: Int, reason: String) {
        val session = dao.session(id) ?: return
        if (session.state != SessionState.RUNNING) return
        // A lane pause applies only while the whole session is RUNNING. If the lane has no row
        // yet, a new one keyed by session and subscription id is created just to hold the reason.
        val current = dao.lane(id, sim) ?: SendLaneState(
            sessionId = id,
            subscriptionId = sim
        )
        dao.putLane(current.copy(pausedReason = reason))
    }

    internal suspend fun SendRepository.recordPartBody(
        id: String,
        token: String,
        index: Int,
        sent: Int?,
        delivery: Int?
    ) {
        // The report is ignored when the message is unknown, the token differs from its
        // `callbackToken`, the message is still PENDING, or the index falls outside `0 until
        // partCount`.
        val message = dao.message(id) ?: return
        if (message.callbackToken != token ||
            message.state == MessageState.PENDING ||
            index !in 0 until message.partCount
        ) return

        val existing = dao.parts(id)
        val part = existing.firstOrNull { it.partIndex == index } ?: return
        // 0 means delivered, 64..127 is a permanent delivery failure; both are final
        val finalDelivery = part.deliveryStatus.let { it == 0 || it in 64..127 }
        // The first non-null `sentCode` is kept forever. A new delivery value replaces the old one
        // unless the old one is final, and a null report keeps the current value. For example,
        // status 32 followed by a report of 0 gives 0, and a later report of 32 is then ignored.
        val updated = part.copy(
            sentCode = part.sentCode ?: sent,
            deliveryStatus = if (finalDelivery) part.deliveryStatus else delivery ?: part.deliveryStatus
        )
        dao.updatePart(updated)

        // The in-memory list with the updated part stands in for a re-read of the parts.
        val all = existing.map { if (it.partIndex == index) updated else it }
        val total = message.partCount
        var state = message.state
        // The state is recomputed only when all `partCount` rows exist. With zero parts or missing
        // rows, the old state stays.
        if (total != 0 && all.size == total) {
            // Precedence works in order. Any non-OK `sentCode` gives FAILED. Otherwise, any part
            // not delivered (non-zero or null status) gives DELIVERY_FAILED if some status is
            // permanent. If instead some part has no OK send yet, the old state stays; otherwise
            // the result is SENT. When every part is delivered, the result is DELIVERED. For
            // example, three OK parts with statuses 0, null, 0 give SENT, while 0, 70, 0 give
            // DELIVERY_FAILED.
            state = when {
                all.any { it.sentCode != null && it.sentCode != Activity.RESULT_OK } ->
                    MessageState.FAILED
                all.any { it.deliveryStatus != 0 } -> when {
                    all.any { it.deliveryStatus in 64..127 } -> MessageState.DELIVERY_FAILED
                    all.any { it.sentCode != Activity.RESULT_OK } -> state
                    else -> MessageState.SENT
                }
                else -> MessageState.DELIVERED
            }
        }
        val now = System.currentTimeMillis()
        // `&&` binds tighter than `||`. So a DELIVERED message counts as sent even if some
        // `sentCode` is still null.
        val sentOk = all.size == total && all.all { it.sentCode == Activity.RESULT_OK } ||
            state == MessageState.DELIVERED
        val error = when (state) {
            MessageState.DELIVERED, MessageState.SENT -> ""
            MessageState.FAILED -> "Android báo lỗi gửi: " +
                all.firstOrNull { it.sentCode != null && it.sentCode != Activity.RESULT_OK }
                    ?.sentCode
            MessageState.DELIVERY_FAILED -> "Báo cáo giao tin: không giao được; xem mã từng phần"
            else -> message.error
        }
        // `sentAt` and `deliveredAt` are set once; existing timestamps are kept.
        dao.updateMessage(message.copy(
            state = state,
            sentAt = if (sentOk) message.sentAt ?: now else message.sentAt,
            deliveredAt = if (state == MessageState.DELIVERED) {
                message.deliveredAt ?: now
            } else {
                message.deliveredAt
            },
            error = error
        ))

        if (sentOk) {
            // The row is re-read so that `consumeSourceCustomer` sees the values just written.
            val refreshed = dao.message(id) ?: return
            consumeSourceCustomer(refreshed)
        }
        // Outcomes are counted only on transitions. Failure counts only when the previous state
        // was not FAILED, and success only when `sentAt` was null before this update. This way,
        // repeated reports do not count twice.
        if (state == MessageState.FAILED && message.state != MessageState.FAILED) {
            outcome(message.sessionId, message.subscriptionId, failed = true)
        } else if (sentOk && message.sentAt == null) {
            outcome(message.sessionId, message.subscriptionId, failed = false)
        }

        val current = dao.session(message.sessionId) ?: return
        if (current.state != SessionState.DISPATCHED) return
        val summary = dao.summary(message.sessionId)
        // The session completes only from DISPATCHED, and only once its summary has no waiting and
        // no unknown messages.
        if (summary.waiting == 0 && summary.unknown == 0) {
            dao.updateSession(current.copy(state = SessionState.COMPLETED))
        }
    }
