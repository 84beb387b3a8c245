/*
 * Keeps only millis and, on invoke, calls CampaignKt.SimDelayControls with it, the s_2 from the
 * first argument and b_2.A(1).
 */
package app.actions;

import vn.elteren.smss.next.ui.CampaignKt;

import d2.m_2;
import r2.e_2;
import U.s_2;
import U.b_2;

public final class SimDelayControlsContent implements e_2 {
    public final long millis;

    public SimDelayControlsContent(int changed, long millis) {
        this.millis = millis;
    }

    @Override
    public Object invoke(Object a, Object b) {
        s_2 composer = (s_2) a;
        ((Number) b).intValue();
        CampaignKt.SimDelayControls(millis, composer, b_2.A(1));
        return m_2.a;
    }
}
