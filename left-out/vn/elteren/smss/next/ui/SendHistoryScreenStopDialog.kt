/*
 * Calls o2.l with a dismiss callback and a shared content lambda, or calls composer.V when the
 * bits in 3 equal 2 and composer.E() holds. The callback is a J_2 wrapping stopConfirm. It is
 * created only when P returns the n_2.a sentinel and is then stored with k0.
 */
package vn.elteren.smss.next.ui

import P2.J_2
import R.o2
import U.Z_2
import U.n_2
import U.s_2
import d2.m_2

internal class SendHistoryScreenStopDialog(private val stopConfirm: Z_2) : r2.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as s_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            composer.a0(5004770)
            var cached = composer.P()
            if (cached === n_2.a) {
                cached = J_2(19, stopConfirm)
                composer.k0(cached)
            }
            val onDismissRequest = cached as r2.a_2
            composer.p(false)
            o2.l(
                onDismissRequest, null, false, null, null, null,
                `ComposableSingletons$SendHistoryKt`.`getLambda$1459850338$app_release`(),
                composer, 805306374, 510
            )
        }
        return m_2.a
    }
}
