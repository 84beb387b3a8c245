/*
 * Loads one preference into two Z_2 states when invoked: the key state gets a fixed name and the
 * value state gets String.valueOf of the matching getter.
 */
package app.actions;

import vn.elteren.smss.next.data.Preferences;

import d2.m_2;
import r2.a_2;
import U.Z_2;

/**
 * Writes the name of a preference into [key] and its current value as text into [value];
 * [kind] selects limit, delay or failures.
 */
public final class PreferenceFieldsSync implements a_2 {
    public final int kind;
    public final Preferences preferences;
    public final Z_2 key;
    public final Z_2 value;

    public PreferenceFieldsSync(Preferences preferences, Z_2 key, Z_2 value, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The key is written before the value, so observers see the new name one write
                // before the new text.
                key.setValue("limit");
                // A limit of 20, for example, becomes the text "20".
                String limitStr = String.valueOf(preferences.getLimit());
                value.setValue(limitStr);
                break;
            }
            case 1: {
                key.setValue("delay");
                String delayStr = String.valueOf(preferences.getDelay());
                value.setValue(delayStr);
                break;
            }
            default: {
                // Any kind other than 0 or 1, including negatives, selects failures.
                key.setValue("failures");
                String failuresStr = String.valueOf(preferences.getFailures());
                value.setValue(failuresStr);
                break;
            }
        }
        return m_2.a;
    }
}
