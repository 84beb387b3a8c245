/*
 * Wraps action so it runs only while the captured flag is false; both kind branches behave the
 * same and return m_2.a whether or not action ran.
 */
package app.actions;

import d2.m_2;
import r2.a_2;

/**
 * Invokes [action] only when [flag] is false.
 */
public final class ConditionalInvoker implements a_2 {
    public final boolean flag;
    public final a_2 action;
    public final int kind;

    public ConditionalInvoker(boolean flag, a_2 action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // flag is a primitive copied at construction, so a later change to the value it
                // came from does not reach this instance.
                if (!flag) {
                    action.invoke();
                }
                return m_2.a;
            default:
                if (!flag) {
                    action.invoke();
                }
                return m_2.a;
        }
    }
}
