/*
 * Coroutine body that recordSafely launches to record an SMS_RADIO_SNAPSHOT event. It captures the
 * tagged fields, the trace, the subscription id and the event code; create copies them into a
 * fresh instance, invoke runs that copy, and invokeSuspend finishes in one step without
 * suspending. If building the event throws an Exception, a READ_FAILED event naming the exception
 * class is recorded instead.
 */
package vn.elteren.smss.next.sending;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;

import vn.elteren.smss.next.diagnostics.DiagnosticHub;

/** Coroutine body that records a radio snapshot for a traced send event. */
@DebugMetadata(c = "vn.elteren.smss.next.sending.AndroidSendTrace$recordSafely$1", f = "AndroidSendTrace.kt", l = {}, m = "invokeSuspend")
final class RecordSafelyAction extends SuspendLambda implements Function2<Object, Object, Object> {

    final LinkedHashMap tagged;
    final AndroidSendTrace trace;
    // Unboxed for radioSnapshot; recordSafely only passes non-null, non-negative values.
    final Integer sub;
    final String code;

    public RecordSafelyAction(LinkedHashMap tagged, AndroidSendTrace trace, Integer sub, String code, Continuation completion) {
        super(2, completion);
        this.tagged = tagged;
        this.trace = trace;
        this.sub = sub;
        this.code = code;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecordSafelyAction(tagged, trace, sub, code, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecordSafelyAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine resumes with a failed result.
        ResultKt.throwOnFailure(result);
        try {
            // The snapshot carries the event's fields without its elapsedRealtimeMs.
            DiagnosticHub.record("SMS_RADIO_SNAPSHOT", MapsKt.plus(MapsKt.plus(MapsKt.minus(tagged, "elapsedRealtimeMs"), AndroidSendTrace.radioSnapshot(trace, sub)), MapsKt.mapOf(new Pair("action", code))));
            return Unit.INSTANCE;
        } catch (Exception e) {
            // This fallback keeps elapsedRealtimeMs, unlike the success path.
            DiagnosticHub.record("SMS_RADIO_SNAPSHOT", MapsKt.plus(tagged, MapsKt.mapOf(new Pair("action", code), new Pair("status", "READ_FAILED"), new Pair("errorClass", e.getClass().getName()))));
            return Unit.INSTANCE;
        }
    }
}
