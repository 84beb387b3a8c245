/*
 * Runs one fixed write against a single Z_2 state, picked by kind from thirty branches. Most
 * branches set true, false, null or an empty string directly. The branches for 0, 15, 16, 17 and
 * 19 go through HomeKt or SendHistoryKt helpers with a boolean, and 20 flips the current value.
 */
package app.actions;

import d2.m_2;
import r2.a_2;
import U.Z_2;

import vn.elteren.smss.next.ui.HomeKt;
import vn.elteren.smss.next.ui.SendHistoryKt;

/**
 * Action that updates the held state when invoked; [kind] selects which update is applied.
 */
public final class ResetStateAction implements a_2 {
    public final Z_2 state;
    /**
     * kind is fixed at construction, so one instance always applies the same write.
     */
    public final int kind;

    public ResetStateAction(int kind, Z_2 state) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // This is the same helper and argument that SaveBackupAction uses before
                // launching.
                HomeKt._access$SMSSApp$lambda$42(state, false);
                break;
            case 1:
                state.setValue(true);
                break;
            case 2:
                state.setValue(null);
                break;
            case 3:
                state.setValue(null);
                break;
            case 4:
                state.setValue(false);
                break;
            case 5:
                state.setValue(true);
                break;
            case 6:
                state.setValue(null);
                break;
            case 7:
                state.setValue(false);
                break;
            case 8:
                state.setValue(null);
                break;
            case 9:
                state.setValue(false);
                break;
            case 10:
                state.setValue(null);
                break;
            case 11:
                state.setValue(true);
                break;
            case 12:
                state.setValue(false);
                break;
            case 13:
                state.setValue(false);
                break;
            case 14:
                state.setValue(false);
                break;
            case 15:
                // Kinds 15 and 19 pass true and false to the same SendHistoryKt helper, as 16 and
                // 17 do to another one.
                SendHistoryKt._access$SendHistoryScreen$lambda$5(state, true);
                break;
            case 16:
                SendHistoryKt._access$SendHistoryScreen$lambda$11(state, true);
                break;
            case 17:
                SendHistoryKt._access$SendHistoryScreen$lambda$11(state, false);
                break;
            case 18:
                state.setValue(false);
                break;
            case 19:
                SendHistoryKt._access$SendHistoryScreen$lambda$5(state, false);
                break;
            case 20:
                // The toggle unboxes the current value, so the state must already hold a non-null
                // Boolean or this throws.
                state.setValue(!((Boolean) state.getValue()));
                break;
            case 21:
                // Kinds 21 and 22 reset a text state to empty instead of null.
                state.setValue("");
                break;
            case 22:
                state.setValue("");
                break;
            case 23:
                state.setValue(null);
                break;
            case 24:
                state.setValue(null);
                break;
            case 25:
                state.setValue(false);
                break;
            case 26:
                state.setValue(true);
                break;
            case 27:
                state.setValue(false);
                break;
            case 28:
                state.setValue(true);
                break;
            // Any kind above 28 or below 0 falls through to setting true.
            default:
                state.setValue(true);
                break;
        }
        return m_2.a;
    }
}
