/*
 * Clears a state through the HomeKt helper and then starts launcher: kind 0 passes the file name
 * "smss-backup.json", and any other kind passes the JSON and text MIME types.
 */
package app.actions;

import d2.m_2;
import r2.a_2;
import U.Z_2;
import c.l_2;

import vn.elteren.smss.next.ui.HomeKt;

public final class SaveBackupAction implements a_2 {
    public final Z_2 state;
    public final l_2 launcher;
    public final int kind;

    public SaveBackupAction(l_2 launcher, Z_2 state, int kind) {
        this.launcher = launcher;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The state write happens before launcher.R in both branches.
                HomeKt._access$SMSSApp$lambda$42(state, false);
                launcher.R("smss-backup.json");
                break;
            default:
                HomeKt._access$SMSSApp$lambda$42(state, false);
                launcher.R(new String[]{"application/json", "text/*"});
                break;
        }
        return m_2.a;
    }
}
