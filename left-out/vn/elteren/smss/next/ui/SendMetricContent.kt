/*
 * Emits one layout node with padding 10, using a measure policy from q_2.a. Inside it are two
 * texts: first the value as a string, drawn in the given color with the typography's g style
 * resized by A_2.w(24), then the label, drawn in the muted color with the l style. The node is
 * opened by d0 and closed by p(true), and its policy, locals, modifier and key hash are written in
 * between.
 */
package vn.elteren.smss.next.ui

import F0.E_2
import F0.h_2
import Q0.N_2
import R.J3
import R.K3
import R.g3
import U.Q0_2
import U.n0_2
import U.s_2
import W1.A_2
import d2.m_2
import g0.o_2
import g0.r_2
import app.layout.i_2
import app.layout.q_2

internal class SendMetricContent(
    private val value: Int,
    private val color: Long,
    private val label: String,
) : r2.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as s_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            val padding = 10f
            val modifier: r_2 = androidx.compose.foundation.layout.b_2.i(o_2.a, padding)
            val measurePolicy: u.r_2 = q_2.a(i_2.g(4), g0.c_2.p, composer, 6)
            // Column layout node emitted by hand
            val keyHash = composer.T
            // Folds the hash into an Int by XORing its high 32 bits into the low ones before
            // truncating; for a Long of 0x100000002 this gives 3.
            val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap: n0_2 = composer.l()
            val materialized: r_2 = g0.a_2.c(composer, modifier)
            val factory: E_2 = F0.i_2.b
            composer.d0()
            // When S is set, the node is created from factory through k; otherwise n0 is called.
            // In both cases the x calls that follow write the policy, the locals and the modifier.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.n0()
            }
            U.b_2.x(composer, measurePolicy, F0.i_2.e)
            U.b_2.x(composer, localMap, F0.i_2.d)
            val setCompoundKeyHash: h_2 = F0.i_2.f
            // The key hash is written only when S is set or the value from P differs from it, so
            // an unchanged hash skips the write.
            if (composer.S || !s2.j_2.a(composer.P(), compoundKeyHash)) {
                l.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            U.b_2.x(composer, materialized, F0.i_2.c)
            val text = value.toString()
            val typography: Q0_2 = K3.a
            val valueStyle = N_2.a((composer.j(typography) as J3).g, 0L, A_2.w(24), null, null, 0L, 0L, null, 16777149)
            g3.b(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066)
            val labelStyle = (composer.j(typography) as J3).l
            val mutedColor = muted
            g3.b(label, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
            // Closes the group opened by d0, after both texts have been emitted inside it.
            composer.p(true)
        }
        return m_2.a
    }
}
