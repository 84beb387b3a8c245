/*
 * SendRepository fronts the sending DAO, with each public operation running a body function inside
 * a Room transaction. Lifecycle operations first take `SendGate.mutex`. Pause, stop and recover
 * also enter `SendGate.withSims` for the session's SIM ids. The lock order is therefore mutex,
 * then SIM gate, then transaction. `insert` turns a draft into one session plus its PENDING
 * messages. After a successful send, `consumeSourceCustomer` deletes the customer the message came
 * from, but only if that customer is unchanged.
 */
package vn.elteren.smss.next.sending

import androidx.room.withTransaction
import app.sending.SourceFingerprints.sourceCustomerFingerprint
import app.sending.sendTraceFields
import kotlinx.coroutines.sync.withLock
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerRecord
import vn.elteren.smss.next.data.WorkspaceDatabase
import vn.elteren.smss.next.diagnostics.DiagnosticHub
import java.util.UUID

class SendRepository(internal val db: WorkspaceDatabase) {
    /**
     * The sending DAO is shared by this class and by all the body functions that run on it.
     */
    val dao = db.sending()

    suspend fun create(
        draft: SendDraft,
        sims: List<SimChoice>,
        routing: Routing,
        simulation: Boolean,
    ) = db.withTransaction { createBody(draft, sims, routing, simulation) }

    suspend fun createScheduled(
        draft: SendDraft,
        sims: List<SimChoice>,
        routing: Routing,
        simulation: Boolean,
        scheduleTimes: List<Long>,
        now: Long = System.currentTimeMillis(),
    ) = db.withTransaction {
        createScheduledBody(scheduleTimes, draft, now, sims, routing, simulation)
    }

    suspend fun activateScheduled(sessionId: String, now: Long): AlarmDecision =
        SendGate.mutex.withLock { db.withTransaction { activateScheduledBlock(sessionId, now) } }

    suspend fun cancelScheduled(): List<String> =
        SendGate.mutex.withLock { db.withTransaction { cancelScheduledBlock() } }

    suspend fun markPastSchedules(now: Long, graceMillis: Long) {
        SendGate.mutex.withLock { db.withTransaction { missPastSchedulesBody(now, graceMillis) } }
    }

    suspend fun begin(sessionId: String) {
        SendGate.mutex.withLock { db.withTransaction { beginBlock(sessionId) } }
    }

    /**
     * Per-message operations such as claim, outcome, failure and submission take no mutex, only a
     * transaction.
     */
    suspend fun claim(messageId: String, partCount: Int) = db.withTransaction { claimBlock(messageId, partCount) }

    suspend fun outcome(sessionId: String, subscriptionId: Int, failed: Boolean) =
        db.withTransaction { outcomeBody(sessionId, subscriptionId, failed) }

    suspend fun dispatchFailed(messageId: String) = db.withTransaction { dispatchFailedBody(messageId) }

    suspend fun submitted(messageId: String) {
        db.withTransaction { markSubmitted(messageId) }
    }

    suspend fun complete(sessionId: String) {
        // Completion and source-customer consumption share one transaction. An exception in either
        // one rolls both back.
        db.withTransaction {
            completeBlock(sessionId)
            dao.message(sessionId)?.let { consumeSourceCustomer(it) }
        }
    }

    suspend fun unknown(messageId: String) = db.withTransaction { markUnknown(messageId) }

    suspend fun recordPart(
        messageId: String,
        token: String,
        partIndex: Int,
        partSent: Int? = null,
        deliveryStatus: Int? = null,
    ) {
        // A null `partSent` or `deliveryStatus` means no news for that field; the existing value
        // is kept.
        db.withTransaction { recordPartBody(messageId, token, partIndex, partSent, deliveryStatus) }
    }

    suspend fun pause(sessionId: String, reason: String) {
        SendGate.mutex.withLock {
            // The SIM ids are read under the mutex but before entering the SIM gate. The
            // transaction opens only inside the gate.
            SendGate.withSims(dao.simIds(sessionId)) { pauseInsideGate(sessionId, reason) }
        }
    }

    suspend fun pauseLane(sessionId: String, subscriptionId: Int, reason: String) {
        db.withTransaction { pauseLaneBody(sessionId, subscriptionId, reason) }
    }

    suspend fun stop(sessionId: String) {
        SendGate.mutex.withLock {
            SendGate.withSims(dao.simIds(sessionId)) { db.withTransaction { stopSession(sessionId) } }
        }
    }

    /** Recovers every interrupted session except the one that is currently being sent. */
    suspend fun recover(activeSessionId: () -> String?) {
        SendGate.mutex.withLock {
            dao.recoverable().forEach { session ->
                if (session.id != activeSessionId()) {
                    SendGate.withSims(dao.simIds(session.id)) {
                        if (session.id != activeSessionId()) {
                            recoverCandidate(session, activeSessionId)
                        }
                    }
                }
            }
        }
    }

    suspend fun blockedReason(sessionId: String): String? =
        dao.blockedLanes(sessionId).map { it.subscriptionId }
            .takeIf { it.isNotEmpty() }
            ?.let { subscriptionIds ->
                val byId = dao.laneProgress(sessionId).associate { it.subscriptionId to it.simLabel }
                subscriptionIds.joinToString("; ") { byId[it] ?: "SIM $it" }
            }

    private suspend fun pauseInsideGate(sessionId: String, reason: String) {
        db.withTransaction { pauseGateBody(sessionId, reason) }
    }

    /** Builds a session and its messages from the draft and stores them; returns the new session id. */
    internal suspend fun insert(
        draft: SendDraft,
        sims: List<SimChoice>,
        routing: Routing,
        simulation: Boolean,
        scheduledAt: Long?,
    ): String {
        // Negative SIM ids are rejected only for real sends; simulation accepts them.
        if (!simulation && sims.any { it.id < 0 }) {
            throw IllegalArgumentException("Ch\u1ecdn SIM \u0111ang ho\u1ea1t \u0111\u1ed9ng")
        }
        val batch = SendPlanner.assign(draft.messages, sims, routing)
        // An empty plan throws before anything is written.
        if (batch.messages.isEmpty()) {
            throw IllegalArgumentException(
                "Kh\u00f4ng c\u00f3 s\u1ed1 thu\u1ed9c nh\u00e0 m\u1ea1ng SIM \u0111\u00e3 ch\u1ecdn; ch\u01b0a t\u1ea1o phi\u00ean g\u1eedi",
            )
        }
        val simLabels = sims.joinToString(" + ") { it.label }
        // A session starts READY unless a schedule time is given.
        val status = if (scheduledAt == null) "READY" else "SCHEDULED"
        // Per-SIM delay overrides, stored as "id:delayMs" pairs.
        val laneDelays = sims.mapNotNull { sim ->
            sim.delayMs?.let { delay ->
                require(delay in 1_000L..86_400_000L)
                "${sim.id}:$delay"
            }
        }.joinToString(",")
        // Each delay override in `laneDelays` must lie in 1 000..86 400 000 ms, or `require`
        // throws. For example, SIM 3 at 5000 ms and SIM 7 with no override give "3:5000".
        val session = SendSession(
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            status,
            simulation,
            simLabels,
            draft.delayMs,
            draft.failureLimit,
            batch.messages.size,
            0,
            0L,
            "",
            null,
            scheduledAt,
            laneDelays,
        )
        // Each routed text becomes one PENDING message. The message gets fresh random UUIDs, its
        // batch position as its index, and the SIM chosen by the planner.
        val messages = batch.messages.mapIndexed { index, routed ->
            val text = routed.text
            val sim = routed.sim
            SendMessage(
                UUID.randomUUID().toString(),
                session.id,
                index,
                text.name,
                text.phone,
                text.body,
                sim.id,
                sim.label,
                "PENDING",
                UUID.randomUUID().toString(),
                0,
                null,
                null,
                null,
                "",
                text.sourceCustomerId,
                text.sourceCustomerFingerprint,
                null,
            )
        }
        require(messages.isNotEmpty())
        // The session row is written first, then the messages that carry its id.
        dao.insertSession(session)
        dao.insertMessages(messages)
        return session.id
    }

    /** Removes the customer a message was built from, unless that customer changed since the send was planned. */
    internal suspend fun consumeSourceCustomer(message: SendMessage) {
        // Handling happens at most once per message. Already-handled messages return early, as do
        // simulation sessions and messages lacking a source id or fingerprint.
        if (message.sourceListHandledAt != null) return
        val session = dao.session(message.sessionId)
        val customerId = message.sourceCustomerId
        val fingerprint = message.sourceCustomerFingerprint
        if (session == null || session.simulation || customerId == null || fingerprint == null) return
        // The `markSourceListHandled` update acts as a claim. A repeated call that updates no row
        // returns before touching the customer list.
        if (dao.markSourceListHandled(message.id, System.currentTimeMillis()) != 1) return
        val record: CustomerRecord? = db.workspace().find(customerId)
        val customer: Customer? = record?.customer()
        // The customer is deleted only when its current fingerprint still equals the one stored at
        // planning time. An edited customer is kept and reported as SOURCE_CHANGED.
        val removed = customer != null && customer.id == customerId &&
            sourceCustomerFingerprint(customer) == fingerprint
        if (removed) {
            db.workspace().delete(listOf(customerId))
        }
        val status = when {
            removed -> "REMOVED"
            customer == null -> "ALREADY_ABSENT"
            else -> "SOURCE_CHANGED"
        }
        DiagnosticHub.record(
            "SMS_LIST_PROGRESS",
            sendTraceFields(message.sessionId, message) +
                mapOf("status" to status, "count" to if (removed) 1 else 0),
        )
    }
}
