/*
 * Draws an outlined bug icon. The vector is built on first use and kept in the static field
 * a.a_2.d, so later calls skip building the path and only pass the stored value to x1_2.b. The
 * skip test runs first: when the low two bits of the changed flags equal 2 and composer.E()
 * returns true, the method calls composer.V() and draws nothing. INSTANCE is the one shared object
 * and holds no state of its own.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import W1.j_2;

import d2.m_2;

import n0.N_2;
import n0.r_2;

import t0.G_2;

/**
 * Static content lambda for icon
 */
final class BugReportIconContent implements r2.e_2 {
    /**
     * One instance can serve every caller because invoke reads only its arguments and the static
     * field.
     */
    public static final BugReportIconContent INSTANCE = new BugReportIconContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        // The mask keeps bits 0 and 1 of the flags. For changedArg 2 or 6 the result is 2, and
        // composer.E() then decides whether to skip. For changedArg 1 the result is 1, so the icon
        // is always drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // A null here means no earlier call has stored the vector. Any non-null value is
            // reused unchanged, so edits to the path commands below take effect only while this
            // field is still null.
            t0.f_2 icon = a.a_2.d;
            // Build the vector once and cache it
            if (icon == null) {
                // Every coordinate in the path below lies between 0 and 24, the range given by the
                // 24 values passed here.
                t0.e_2 builder = new t0.e_2("Outlined.BugReport", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = G_2.a;
                N_2 fill = new N_2(r_2.b);
                j_2 path = new j_2(2);
                // The commands are split by path.a() calls into four runs. The last two runs
                // repeat the same e(4), k(2), e(-4) steps after h(10, 14) and after h(10, 10).
                path.h(20.0F, 8.0F);
                path.e(-2.81F);
                path.c(-0.45F, -0.78F, -1.07F, -1.45F, -1.82F, -1.96F);
                path.f(17.0F, 4.41F);
                path.f(15.59F, 3.0F);
                path.g(-2.17F, 2.17F);
                path.b(12.96F, 5.06F, 12.49F, 5.0F, 12.0F, 5.0F);
                path.j(-0.96F, 0.06F, -1.41F, 0.17F);
                path.f(8.41F, 3.0F);
                path.f(7.0F, 4.41F);
                path.g(1.62F, 1.63F);
                path.b(7.88F, 6.55F, 7.26F, 7.22F, 6.81F, 8.0F);
                path.f(4.0F, 8.0F);
                path.k(2.0F);
                path.e(2.09F);
                path.c(-0.05F, 0.33F, -0.09F, 0.66F, -0.09F, 1.0F);
                path.k(1.0F);
                path.f(4.0F, 12.0F);
                path.k(2.0F);
                path.e(2.0F);
                path.k(1.0F);
                path.c(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
                path.f(4.0F, 16.0F);
                path.k(2.0F);
                path.e(2.81F);
                path.c(1.04F, 1.79F, 2.97F, 3.0F, 5.19F, 3.0F);
                path.j(4.15F, -1.21F, 5.19F, -3.0F);
                path.f(20.0F, 18.0F);
                path.k(-2.0F);
                path.e(-2.09F);
                path.c(0.05F, -0.33F, 0.09F, -0.66F, 0.09F, -1.0F);
                path.k(-1.0F);
                path.e(2.0F);
                path.k(-2.0F);
                path.e(-2.0F);
                path.k(-1.0F);
                path.c(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
                path.f(20.0F, 10.0F);
                path.f(20.0F, 8.0F);
                path.a();
                path.h(16.0F, 12.0F);
                path.k(3.0F);
                path.c(0.0F, 0.22F, -0.03F, 0.47F, -0.07F, 0.7F);
                path.g(-0.1F, 0.65F);
                path.g(-0.37F, 0.65F);
                path.c(-0.72F, 1.24F, -2.04F, 2.0F, -3.46F, 2.0F);
                path.j(-2.74F, -0.77F, -3.46F, -2.0F);
                path.g(-0.37F, -0.64F);
                path.g(-0.1F, -0.65F);
                path.b(8.03F, 15.48F, 8.0F, 15.23F, 8.0F, 15.0F);
                path.k(-4.0F);
                path.c(0.0F, -0.23F, 0.03F, -0.48F, 0.07F, -0.7F);
                path.g(0.1F, -0.65F);
                path.g(0.37F, -0.65F);
                path.c(0.3F, -0.52F, 0.72F, -0.97F, 1.21F, -1.31F);
                path.g(0.57F, -0.39F);
                path.g(0.74F, -0.18F);
                path.c(0.31F, -0.08F, 0.63F, -0.12F, 0.94F, -0.12F);
                path.c(0.32F, 0.0F, 0.63F, 0.04F, 0.95F, 0.12F);
                path.g(0.68F, 0.16F);
                path.g(0.61F, 0.42F);
                path.c(0.5F, 0.34F, 0.91F, 0.78F, 1.21F, 1.31F);
                path.g(0.38F, 0.65F);
                path.g(0.1F, 0.65F);
                path.c(0.04F, 0.22F, 0.07F, 0.47F, 0.07F, 0.69F);
                path.k(1.0F);
                path.a();
                path.h(10.0F, 14.0F);
                path.e(4.0F);
                path.k(2.0F);
                path.e(-4.0F);
                path.a();
                path.h(10.0F, 10.0F);
                path.e(4.0F);
                path.k(2.0F);
                path.e(-4.0F);
                path.a();
                // The field path.a, not the method, hands the collected commands to the builder
                // together with the fill. builder.b() must come after this call, or the vector
                // would lack the path.
                t0.e_2.a(builder, path.a, fill);
                icon = builder.b();
                // Storing the result here is what makes the null check above false on later calls.
                a.a_2.d = icon;
            }
            // The icon reaches this call the same way whether it was just built or read from the
            // field.
            x1_2.b(icon, null, null, 0L, composer, 0x30, 0xC);
        }
        // m_2.a is returned on both branches, so callers get the same value whether the icon was
        // drawn or skipped.
        return m_2.a;
    }

    public BugReportIconContent() {}
}
