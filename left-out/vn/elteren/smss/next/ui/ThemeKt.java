/*
 * Holds the app palette as packed color longs converted by H_2.d, and builds one color scheme from
 * them once, at class load. Each palette entry except Line's use in the scheme is exposed through
 * its own getter. SMSSTheme passes that scheme and seven text styles to C1_2.b around the given
 * content. When composer.t() returns non-null, it then stores an N2.b_2 holding the content and
 * int there.
 */
package vn.elteren.smss.next.ui;

import Q0.N_2;

import R.C1_2;
import R.J3;
import R.Z_2;
import R.a0_2;

import U.s0_2;
import U.s_2;

import U0.k_2;

import W1.A_2;

import n0.H_2;
import n0.r_2;

public abstract class ThemeKt {
    private static final Z_2 colors;
    private static final long Ink = H_2.d(4280296506L);
    private static final long Muted = H_2.d(4284903559L);
    private static final long Brand = H_2.d(4284567769L);
    private static final long Green = H_2.d(4279666546L);
    private static final long Pink = H_2.d(4293479814L);
    private static final long Line = H_2.d(4293717749L);
    private static final long Canvas = H_2.d(4294441212L);

    static {
        // Brand fills both the first and the fourth slot of a0_2.d, and Canvas the eighth, so
        // changing those constants changes the scheme as well as the getters. The trailing
        // -71803568 is passed as is.
        Z_2 colorScheme = a0_2.d(Brand, r_2.c, H_2.d(4293652223L), Brand, Green, H_2.d(4292998381L), Pink, Canvas, r_2.c, Ink, H_2.d(4293980920L), Muted, H_2.d(4292168033L), H_2.d(4292665580L), -71803568);
        colors = colorScheme;
    }

    public static final long getBrand() {
        return Brand;
    }

    public static final long getCanvas() {
        return Canvas;
    }

    public static final long getGreen() {
        return Green;
    }

    public static final long getInk() {
        long j = Ink;
        return j;
    }

    public static final long getLine() {
        return Line;
    }

    public static final long getMuted() {
        long j = Muted;
        return j;
    }

    public static final long getPink() {
        return Pink;
    }

    public static final void SMSSTheme(int i, s_2 composer, c0.d_2 composableLambda) {
        composer.b0(1867664605);
        // The styles are rebuilt on every call that reaches this branch. They are skipped in
        // favour of composer.V() only when i & 3 is 2 and composer.E() returns true.
        if ((i & 3) != 2 || !composer.E()) {
            k_2 fontWeight = k_2.i;
            long sp = A_2.w(22);
            long sp2 = A_2.w(28);
            // Size and line height pairs, each through A_2.w, run 22/28, 16/23, 15/23, 14/21,
            // 12/18, 13/20 and 10/15 across the seven styles.
            N_2 textStyle = new N_2(0L, sp, fontWeight, 0L, 0, sp2, 16646105);
            k_2 fontWeight2 = k_2.h;
            long sp3 = A_2.w(16);
            N_2 textStyle2 = new N_2(0L, sp3, fontWeight2, 0L, 0, A_2.w(23), 16646137);
            long sp4 = A_2.w(15);
            N_2 textStyle3 = new N_2(0L, sp4, null, 0L, 0, A_2.w(23), 16646141);
            long sp5 = A_2.w(14);
            N_2 textStyle4 = new N_2(0L, sp5, null, 0L, 0, A_2.w(21), 16646141);
            long sp6 = A_2.w(12);
            N_2 textStyle5 = new N_2(0L, sp6, null, 0L, 0, A_2.w(18), 16646141);
            long sp7 = A_2.w(13);
            N_2 textStyle6 = new N_2(0L, sp7, fontWeight2, 0L, 0, A_2.w(20), 16646137);
            k_2 fontWeight3 = k_2.g;
            long sp8 = A_2.w(10);
            C1_2.b(colors, null, new J3(textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, new N_2(0L, sp8, fontWeight3, 0L, 0, A_2.w(15), 16646137), 8511), composableLambda, composer, 3078);
        } else {
            composer.V();
        }
        // This step runs after either branch, so the N2.b_2 is stored whether the body ran or was
        // skipped.
        s0_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new N2.b_2(composableLambda, i, 1);
        }
    }

}
