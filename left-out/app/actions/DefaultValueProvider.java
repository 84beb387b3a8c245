/*
 * Returns a default or starting value chosen by the kind number fixed at construction. Each kind
 * from 0 to 28 maps to a fixed value, a newly built object, a reflective lookup or a thrown error.
 * Kinds that use new build a separate instance on every call. Kinds 5 and 13 break out of the
 * switch and share the final result, and any kind outside 0 to 28 goes to the default branch.
 */
package app.actions;

import R.A1_2;
import R.C1_2;
import R.C2_2;
import R.J3;
import R.K1_2;
import R.e1_2;
import R.n2_2;

import U.Q0_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public final class DefaultValueProvider implements r2.a_2 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        int kind = this.kind;

        switch (kind) {

            case 0:
                return U.b_2.t(null);

            case 3:
                return U.b_2.t("ALL");

            case 5:
                break;

            case 7:
                // Looks up the non-public getThreadSession method of SQLiteDatabase and makes it
                // accessible. Any failure, such as the method being absent, returns null instead
                // of throwing.
                try {
                    Method it = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    it.setAccessible(true);
                    return it;
                } catch (Throwable ignored) {
                    return null;
                }

            case 8:
                // Takes the Method held in Q1.b_2.f and looks up beginTransaction(int,
                // SQLiteTransactionListener, int, CancellationSignal) on the class that method
                // returns. A null Method, a missing method or any thrown error returns null.
                try {
                    Method method = (Method) ((d2.d_2) Q1.b_2.f).getValue();

                    if (method == null) {
                        return null;
                    }

                    Class returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }

                    return returnType.getDeclaredMethod(
                            "beginTransaction",
                            int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class
                    );
                } catch (Throwable ignored) {
                    return null;
                }

            case 9:
                {
                    // Reading the static field initializes its class.
                    float classInit = R.k_2.a;
                    return e1_2.a;
                }

            case 10:
                return R.a0_2.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);

            case 11:
                {
                    Q0_2 classInit = R.a0_2.a;
                    return Boolean.TRUE;
                }

            case 12:
                return U.b_2.t(new V0.x_2(7, 0L, null));

            case 13:
                break;

            case 14:
                return 0.0F;

            case 15:
                {
                    D0.m_2 classInit = A1_2.a;
                    return Boolean.TRUE;
                }

            case 16:
                return new c1.f_2(48);

            case 18:
                return K1_2.a;

            case 21:
                return new c1.f_2(0);

            case 23:
                return new J3(null, null, null, null, null, null, null, 32767);

            case 24:
                // Kind 24 never returns a value: it passes the message to U.t_2.d and then throws
                // C2.r_2.
                U.t_2.d("Unexpected call to default provider");

                throw new C2.r_2();

            case 25:
                return new d0.e_2(new LinkedHashMap());

            case 26:
                {
                    Q0_2 classInit = d0.h_2.a;
                    return null;
                }

            case 27:
                {
                    Q0_2 classInit = f0.c_2.a;
                    return null;
                }

            case 28:
                {
                    Q0_2 classInit = f0.e_2.a;
                    return null;
                }

            case 1:
                return U.b_2.t(null);

            case 2:
                return U.b_2.t(Boolean.FALSE);

            case 4:
                return new U.e0_2(100);

            case 6:
                return Q0.G_2.d;

            case 17:
                {
                    Q0_2 classInit = C1_2.a;
                    return Boolean.FALSE;
                }

            case 19:
                return new n2_2();

            case 20:
                return new C2_2();

            case 22:
                return T.N_2.a;

            // Reached for any kind outside 0 to 28, including negative values. It wraps S.b_2(8)
            // in an e0.v_2 and calls d() on the holder before returning it.
            default:
                e0.v_2 holder = new e0.v_2(new S.b_2(8));

                holder.d();
                return holder;
        }

        // Only kinds 5 and 13 reach this line, through their break statements.
        return U.b_2.t(Boolean.FALSE);
    }
}
