/*
 * Shows a text and an icon that both depend on one Boolean state. The text is one of two fixed
 * strings chosen by state.getValue(). The icon is the vector named Outlined.ExpandLess when the
 * value is true and Outlined.ExpandMore when it is false. Each vector is built from path points
 * the first time it is needed, then kept in a static field and read from there on later calls. The
 * whole body is skipped through composer.V when the bits in 0x11 equal 16 and composer.E() holds.
 */
package vn.elteren.smss.next.ui

import R.g3
import R.x1_2
import U.P0_2
import U.Z_2
import U.s_2
import n0.N_2
import n0.r_2
import t0.G_2
import t0.m_2
import t0.n_2
import t0.u_2

internal class SendOverviewTechnicalToggle(private val technical: Z_2) : r2.f_2 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as s_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.V()
        } else {
            val state: P0_2 = technical
            g3.b(
                if (state.getValue() as Boolean) "Ẩn chi tiết kỹ thuật" else "Chi tiết kỹ thuật",
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
            // Both branches leave icon non-null, because each one fills its static field whenever
            // that field is null.
            var icon: t0.f_2?
            if (state.getValue() as Boolean) {
                // Outlined ExpandLess icon, built once and cached
                icon = u2.a_2.c
                // The builder runs only while u2.a_2.c is null; once its result has been stored
                // there, later passes reuse it.
                if (icon == null) {
                    val builder = t0.e_2("Outlined.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = G_2.a
                    val fill = N_2(r_2.b)
                    val path = ArrayList<Any?>(32)
                    path.add(n_2(12.0f, 8.0f))
                    path.add(u_2(-6.0f, 6.0f))
                    path.add(u_2(1.41f, 1.41f))
                    path.add(m_2(12.0f, 10.83f))
                    path.add(u_2(4.59f, 4.58f))
                    path.add(m_2(18.0f, 14.0f))
                    path.add(u_2(-6.0f, -6.0f))
                    path.add(t0.j_2.c)
                    t0.e_2.a(builder, path, fill)
                    icon = builder.b()
                    u2.a_2.c = icon
                }
            } else {
                // Outlined ExpandMore icon, built once and cached
                icon = x0.c_2.e
                // Same caching as above, but through x0.c_2.e for the other vector.
                if (icon == null) {
                    val builder = t0.e_2("Outlined.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = G_2.a
                    val fill = N_2(r_2.b)
                    val path = ArrayList<Any?>(32)
                    path.add(n_2(16.59f, 8.59f))
                    path.add(m_2(12.0f, 13.17f))
                    path.add(m_2(7.41f, 8.59f))
                    path.add(m_2(6.0f, 10.0f))
                    path.add(u_2(6.0f, 6.0f))
                    path.add(u_2(6.0f, -6.0f))
                    path.add(u_2(-1.41f, -1.41f))
                    path.add(t0.j_2.c)
                    t0.e_2.a(builder, path, fill)
                    icon = builder.b()
                    x0.c_2.e = icon
                }
            }
            x1_2.b(icon, null, null, 0L, composer, 48, 12)
        }
        return d2.m_2.a
    }
}
