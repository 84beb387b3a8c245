/*
 * Renders the row at one index of a SendSession list. It follows the same dirty-mask pattern as
 * the message rows. If composer.S accepts the mask, it builds an OpenSessionAction click handler
 * from openSession and the session, then passes Z2.a a clickable, full-width surface that holds
 * SessionDetails. If composer.S rejects the mask, it calls composer.V.
 */
package vn.elteren.smss.next.ui

import R.Z2
import U.n_2
import U.s_2
import androidx.compose.foundation.layout.FillElement
import d2.m_2
import n0.r_2
import r2.g_2
import vn.elteren.smss.next.sending.SendSession
import java.text.SimpleDateFormat

class SessionItemContent(
    private val items: List<SendSession>,
    private val openSession: r2.c_2,
    private val formatter: SimpleDateFormat,
) : g_2 {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as w.b_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as s_2
        val changed = (changedArg as Number).toInt()
        // When the bits in 6 are clear, the scope adds 4 or 2 depending on composer.f(itemScope),
        // so changed 0 with f false gives 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Continuing that example, d(index) false gives dirty 2 or 16 = 18, and 18 and 0x93 is 18,
        // not 146, so the second argument is true.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val session = items[index]
            composer.a0(-757591663)
            val shape: B.d_2 = B.e_2.a(18)
            val containerColor = r_2.c
            val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
            composer.a0(-1633490746)
            val onOpen = openSession
            // Both f results are ORed without short-circuiting, so each f call always runs, and a
            // change to either openSession or the session rebuilds the handler.
            val invalid = composer.f(onOpen) or composer.f(session)
            var cached = composer.P()
            if (invalid || cached === n_2.a) {
                cached = OpenSessionAction(onOpen, session)
                composer.k0(cached)
            }
            val onClick = cached as r2.a_2
            composer.p(false)
            // Clickable full-width card showing the session details
            Z2.a(
                androidx.compose.foundation.a_2.c(fillWidth, false, null, onClick, 15), shape, containerColor, 0L,
                0.0f, 0.0f, null,
                c0.i_2.d(1150905376, SessionDetails(session, formatter), composer),
                composer, 12583296, 120
            )
            composer.p(false)
        } else {
            composer.V()
        }
        return m_2.a
    }
}
