package vn.elteren.smss.next.sending

import android.content.Context
import app.sending.sendTraceFields
import java.util.UUID
import kotlinx.coroutines.launch
import vn.elteren.smss.next.data.WorkspaceDatabase

/**
 * Starts sending a session: it is begun (made RUNNING) before start returns, so a refusal reaches
 * the caller, and then sent by a SendEngine on SendRuntime.scope, through SmsManager or, for a
 * simulated session, the simulation gateway. SendRuntime.activeSession names it meanwhile.
 */
object SendService {
    suspend fun start(context: Context, sessionId: String) {
        val app = context.applicationContext
        val repository = SendRepository(WorkspaceDatabase.open(app))
        repository.begin(sessionId)
        SendRuntime.activeSession = sessionId
        val simulation = repository.dao.session(sessionId)?.simulation == true
        val runId = UUID.randomUUID().toString()
        val trace = AndroidSendTrace(app, runId)
        val gateway = if (simulation) SimulationGateway(repository) else SerialSmsCommands(AndroidSmsGateway(app, runId, trace))
        trace.record("SERVICE_START", sendTraceFields(sessionId) + ("dispatchMode" to if (simulation) "SIMULATION" else "SMS_MANAGER"))
        SendRuntime.scope.launch {
            try {
                SendEngine(RoomSendEngineStore(repository), gateway, trace).run(sessionId)
            } finally {
                if (SendRuntime.activeSession == sessionId) SendRuntime.activeSession = null
                trace.record("SERVICE_STOP", sendTraceFields(sessionId))
            }
        }
    }
}
