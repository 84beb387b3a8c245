/*
 * Records a chosen SIM and its millis in two states when invoked, storing the SIM first.
 */
package app.actions;

import vn.elteren.smss.next.sending.SimChoice;

import d2.m_2;
import r2.a_2;
import U.Z_2;

/**
 * Stores [sim] in [simState] and [millis] as text in [textState].
 */
public final class SimSelectionAction implements a_2 {
    public final SimChoice sim;
    public final long millis;
    public final Z_2 simState;
    public final Z_2 textState;

    public SimSelectionAction(SimChoice sim, long millis, Z_2 simState, Z_2 textState) {
        this.sim = sim;
        this.millis = millis;
        this.simState = simState;
        this.textState = textState;
    }

    @Override
    public Object invoke() {
        simState.setValue(sim);
        // The value is written as decimal text, so 30000 becomes "30000" and textState holds a
        // String.
        String millisStr = String.valueOf(millis);
        textState.setValue(millisStr);
        return m_2.a;
    }
}
