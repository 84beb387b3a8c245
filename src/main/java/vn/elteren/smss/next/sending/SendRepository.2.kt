package vn.elteren.smss.next.sending

import androidx.room.withTransaction
import vn.elteren.smss.next.data.WorkspaceDatabase
import java.util.UUID

class SendRepository(private val db: WorkspaceDatabase) {
    val dao = db.sending()

    suspend fun create(
        draft: SendDraft,
        customers: List<SimChoice>,
        routing: Routing,
        scheduled: Boolean,
    ) = db.withTransaction { insert(draft, customers, routing, scheduled, null) }

    suspend fun createScheduled(
        draft: SendDraft,
        sims: List<SimChoice>,
        routing: Routing,
        simulation: Boolean,
        scheduleTimes: List<Long>,
        now: Long = System.currentTimeMillis(),
    ) = db.withTransaction {
        // Each time yields its own session, and the ids come back in the order of the given times.
        scheduleTimes.map { at ->
            require(at > now)
            insert(draft, sims, routing, simulation, at)
        }
    }

    /** Builds a session and its messages from the draft and stores them; returns the new session id. */
    private suspend fun insert(
        draft: SendDraft,
        sims: List<SimChoice>,
        routing: Routing,
        simulation: Boolean,
        scheduledAt: Long?,
    ): String {
        // Negative SIM ids are accepted only for simulations.
        if (!simulation && sims.any { it.id < 0 }) {
            throw IllegalArgumentException("Ch\u1ecdn SIM \u0111ang ho\u1ea1t \u0111\u1ed9ng")
        }
        val batch = SendPlanner.assign(draft.messages, sims, routing)
        // When routing leaves no message for the chosen SIMs, this throws and nothing is stored.
        if (batch.messages.isEmpty()) {
            throw IllegalArgumentException(
                "Kh\u00f4ng c\u00f3 s\u1ed1 thu\u1ed9c nh\u00e0 m\u1ea1ng SIM \u0111\u00e3 ch\u1ecdn; ch\u01b0a t\u1ea1o phi\u00ean g\u1eedi",
            )
        }
        val simLabels = sims.joinToString(" + ") { it.label }
        // With no scheduled time the session is ready at once; otherwise it waits until it is
        // activated.
        val status = if (scheduledAt == null) "READY" else "SCHEDULED"
        // Per-SIM delay overrides, stored as "id:delayMs" pairs.
        val laneDelays = sims.mapNotNull { sim ->
            sim.delayMs?.let { delay ->
                require(delay in 1_000L..86_400_000L)
                "${sim.id}:$delay"
            }
        }.joinToString(",")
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
        dao.insertSession(session)
        dao.insertMessages(messages)
        return session.id
    }

}
