package vn.elteren.smss.next.sending

import common.sendTraceFields
import common.sourceCustomerFingerprint
import kotlinx.coroutines.sync.withLock
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerRecord
import vn.elteren.smss.next.diagnostics.DiagnosticHub

class SendRepository(private val db: WorkspaceDatabase) {
    suspend fun activateScheduled(sessionId: String, now: Long): AlarmDecision =
        SendGate.mutex.withLock { db.withTransaction { dao.activateScheduled(sessionId, now) } }

    suspend fun cancelScheduled(): List<String> =
        SendGate.mutex.withLock { db.withTransaction { dao.cancelScheduled() } }

    suspend fun markPastSchedules(week: Long, now: Long) {
        SendGate.mutex.withLock { db.withTransaction { dao.markPastSchedules(week, now) } }
    }

    suspend fun begin(sessionId: String) {
        SendGate.mutex.withLock { db.withTransaction { dao.begin(sessionId) } }
    }

    suspend fun claim(itemId: String, ordinal: Int) = db.withTransaction { dao.claim(itemId, ordinal) }

    suspend fun outcome(itemId: String, laneVersion: Int, permanent: Boolean) =
        db.withTransaction { dao.outcome(itemId, laneVersion, permanent) }

    suspend fun dispatchFailed(itemId: String) = db.withTransaction { dao.dispatchFailed(itemId) }

    suspend fun submitted(itemId: String) {
        db.withTransaction { dao.submitted(itemId) }
    }

    suspend fun complete(itemId: String) {
        db.withTransaction {
            dao.complete(itemId)
            // Consuming the source customer runs in the same transaction as completion, so both
            // take effect together or not at all.
            dao.message(itemId)?.let { consumeSourceCustomer(it) }
        }
    }

    suspend fun unknown(itemId: String) = db.withTransaction { dao.unknown(itemId) }

    suspend fun recordPart(
        itemId: String,
        state: String,
        partIndex: Int,
        resultCode: Int? = null,
        errorCode: Int? = null,
    ) {
        db.withTransaction { dao.recordPart(itemId, state, partIndex, resultCode, errorCode) }
    }

    suspend fun pause(sessionId: String, reason: String) {
        SendGate.mutex.withLock {
            // Locks are always taken in this order: SendGate.mutex, then the session's SIMs, then
            // the transaction.
            SendGate.withSims(dao.simIds(sessionId)) { pauseInsideGate(sessionId, reason) }
        }
    }

    suspend fun pauseLane(sessionId: String, subscriptionId: Int, reason: String) {
        db.withTransaction { dao.pauseLane(sessionId, subscriptionId, reason) }
    }

    suspend fun stop(sessionId: String) {
        SendGate.mutex.withLock {
            SendGate.withSims(dao.simIds(sessionId)) { db.withTransaction { dao.stop(sessionId) } }
        }
    }

    /** Recovers every interrupted session except the one that is currently being sent. */
    suspend fun recover(activeSessionId: () -> String?) {
        SendGate.mutex.withLock {
            dao.recoverable().forEach { session ->
                if (session.id != activeSessionId()) {
                    SendGate.withSims(dao.simIds(session.id)) {
                        // The active id is read again after the SIM gate is held, because another
                        // session may have started sending while this call waited for those SIMs.
                        if (session.id != activeSessionId()) {
                            db.withTransaction { dao.recover(session.id) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when no lane is blocked.
     */
    suspend fun blockedReason(sessionId: String): String? =
        dao.blockedLanes(sessionId)
            .takeIf { it.isNotEmpty() }
            ?.let { labels ->
                val byId = dao.laneProgress(sessionId).associate { it.subscriptionId to it.simLabel }
                // A lane without a progress label is shown as "SIM <id>".
                labels.joinToString("; ") { byId[it] ?: "SIM $it" }
            }

    private suspend fun pauseInsideGate(sessionId: String, reason: String) {
        db.withTransaction { dao.pause(sessionId, reason) }
    }

    /** Removes the customer a message was built from, unless that customer changed since the send was planned. */
    private suspend fun consumeSourceCustomer(message: SendMessage) {
        // Once the source list has been handled for this message, later completions do nothing.
        if (message.sourceListHandledAt != null) return
        val session = dao.session(message.sessionId)
        val customerId = message.sourceCustomerId
        val fingerprint = message.sourceCustomerFingerprint
        // Simulated sessions and messages without a source customer or fingerprint leave the
        // customer list untouched.
        if (session == null || session.simulation || customerId == null || fingerprint == null) return
        // The handled mark is claimed with a timestamp first, and only the call that updates
        // exactly one row goes on, so repeated completion of the same message never deletes or
        // logs twice.
        if (dao.markSourceListHandled(message.id, System.currentTimeMillis()) != 1) return
        val record: CustomerRecord? = db.workspace().find(customerId)
        val customer: Customer? = record?.customer()
        // The customer is deleted only if the stored fingerprint still matches, so a customer
        // edited after planning is kept.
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
