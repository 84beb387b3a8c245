/*
 * For each SendMessage it receives, appends to the caller's jobs list whatever C_2.u returns for a
 * new SendEngine$run$3$1$1$1$1. That object is built from the engine, label and message, and is
 * created only while the engine's trace reports enabled.
 */
package vn.elteren.smss.next.sending;

import C2.C_2;
import C2.z_2;

import d2.m_2;

import java.util.List;

import r2.c_2;

import app.collect.j_2;

public final class TracedLaunchAction implements c_2 {
    public final SendEngine engine;
    public final List jobs;
    public final z_2 scope;
    public final String label;

    public TracedLaunchAction(SendEngine sendEngine, List jobs, z_2 scope, String label) {
        this.engine = sendEngine;
        this.jobs = jobs;
        this.scope = scope;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a SendMessage fails this cast with ClassCastException before
        // trace is checked.
        SendMessage sendMessage = (SendMessage) obj;
        SendEngine sendEngine = this.engine;
        if (sendEngine.trace.getEnabled()) {
            List list = this.jobs;
            j_2.b(list);
            // The list is the one passed to the constructor, so the caller sees each entry; when
            // trace is off, nothing is added.
            list.add(C_2.u(this.scope, null, new SendEngine$run$3$1$1$1$1(sendEngine, this.label, sendMessage, null), 3));
        }
        return m_2.a;
    }
}
