/*
 * One-argument callback holding the same four captured values as the dialog action. It ignores its
 * argument, and each invocation forwards the flag and the three states to selectBothSimsCopy, then
 * returns m_2.a.
 */
package vn.elteren.smss.next.ui;

import U.Z_2;

import d2.m_2;

public final class CampaignToggleAction implements r2.c_2 {
    public final boolean campaignOpen;
    public final Z_2 nameState;
    public final Z_2 phoneState;
    public final Z_2 messageState;

    public CampaignToggleAction(boolean campaignOpen, Z_2 nameState, Z_2 phoneState, Z_2 messageState) {
        this.campaignOpen = campaignOpen;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object p0) {
        CampaignKt$CampaignDialog$3$1.selectBothSimsCopy(campaignOpen, nameState, phoneState, messageState);
        return m_2.a;
    }
}
