/*
 * Renders the row at one index of a SendMessage list. It first builds a dirty mask from the
 * incoming changed flags. If composer.S accepts that mask, it looks up the message, gets a Z_2
 * value from k_2.f keyed on the message id, and builds a ToggleExpanded click handler around that
 * value. It then passes Z2.a a clickable, full-width surface that holds MessageDetails. If
 * composer.S rejects the mask, it calls composer.V instead. Each a0 call is matched by a later
 * p(false), and the outer one is closed after Z2.a.
 */
package vn.elteren.smss.next.ui

import R.Z2
import U.U_2
import U.Z_2
import U.n_2
import U.s_2
import androidx.compose.foundation.layout.FillElement
import d0.k_2
import d2.m_2
import n0.r_2
import r2.g_2
import vn.elteren.smss.next.sending.SendMessage
import java.text.SimpleDateFormat

class MessageItemContent(private val items: List<SendMessage>, private val formatter: SimpleDateFormat) : g_2 {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as w.b_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as s_2
        val changed = (changedArg as Number).toInt()
        // When the bits in 6 are clear, the scope adds 4 if composer.f(itemScope) is true and 2
        // otherwise, so changed 0 with f true gives 4.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits follow the same rule: if d(index) is false, a dirty of 4 becomes 20.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // With dirty 20, 20 and 0x93 is 16, which is not 146, so the second argument is true.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val message = items[index]
            composer.a0(-592803442)
            val keys = arrayOf<Any?>(message.id)
            composer.a0(1849434622)
            var initCached = composer.P()
            val empty: U_2 = n_2.a
            // The init lambda is created and passed to k0 only when P returns the n_2.a sentinel;
            // in every other case the stored value is reused.
            if (initCached === empty) {
                initCached = `SendHistoryKt$SendHistoryScreen$1$4$1$4$expanded$2$1`.INSTANCE
                composer.k0(initCached)
            }
            val init = initCached as r2.a_2
            composer.p(false)
            // Expanded flag, saved across recomposition and keyed by the message id
            val expanded = k_2.f(keys, init, composer, 48) as Z_2
            val shape: B.d_2 = B.e_2.a(14)
            val containerColor = r_2.c
            val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
            composer.a0(5004770)
            val invalid = composer.f(expanded)
            var cached = composer.P()
            // A new handler is built when f reports a different expanded object or nothing is
            // stored yet, so the click always acts on the current object.
            if (invalid || cached === empty) {
                cached = ToggleExpanded(expanded)
                composer.k0(cached)
            }
            val onClick = cached as r2.a_2
            composer.p(false)
            Z2.a(
                androidx.compose.foundation.a_2.c(fillWidth, false, null, onClick, 15), shape, containerColor, 0L,
                0.0f, 0.0f, null,
                c0.i_2.d(-178073590, MessageDetails(message, expanded, formatter), composer),
                composer, 12583296, 120
            )
            composer.p(false)
        } else {
            composer.V()
        }
        return m_2.a
    }
}
