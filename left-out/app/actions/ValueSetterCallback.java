/*
 * Handles a string result. It sets flag to false, stores the string in state, and runs callback
 * only when the string is null. Both kinds run identical steps.
 */
package app.actions;

public final class ValueSetterCallback implements r2.c_2 {
    public final int kind;
    public final r2.a_2 callback;
    public final U.Z_2 flag;
    public final U.Z_2 state;

    public ValueSetterCallback(r2.a_2 callback, U.Z_2 flag, U.Z_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                this.flag.setValue(Boolean.FALSE);
                this.state.setValue(str);
                // For example, invoke(null) stores null and runs callback, while a non-null string
                // is only stored.
                if (str == null) {
                    this.callback.invoke();
                }
                return d2.m_2.a;
            default:
                String str2 = (String) obj;
                this.flag.setValue(Boolean.FALSE);
                this.state.setValue(str2);
                if (str2 == null) {
                    this.callback.invoke();
                }
                return d2.m_2.a;
        }
    }
}
