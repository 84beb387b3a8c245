/*
 * Forwards one tool's icon and label, with a fixed 22f value and `muted`, to a single call.
 */
package vn.elteren.smss.next.ui

import R.x1_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import g0.o_2
import t0.f_2

@Composable
private fun toolContent(icon: f_2, label: String) {
	x1_2.b(icon, label, c_2.l(o_2.a, 22f), muted)
}
