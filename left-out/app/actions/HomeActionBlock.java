/*
 * Runs one of two HomeKt actions with three captured values. Kind 0 passes them to
 * notifyCustomerSaved. Any other kind first passes the scope and false to
 * _access$SMSSApp$lambda$42, then shows a fixed message through SMSSApp$notify.
 */
package app.actions;

import vn.elteren.smss.next.ui.HomeKt;

public final class HomeActionBlock implements r2.a_2 {
	public final int kind;
	public final U.Z_2 scope;
	public final C2.z_2 callback;
	public final R.L2_2 state;

	public HomeActionBlock(U.Z_2 importInputDir, C2.z_2 statusSetter, R.L2_2 imagePreview1, int kind) {
		this.kind = kind;
		this.scope = importInputDir;
		this.callback = statusSetter;
		this.state = imagePreview1;
	}

	public final Object invoke() {
		switch (this.kind) {
			case 0:
				C2.z_2 statusSetter = this.callback;
				R.L2_2 imagePreview1 = this.state;
				HomeKt.notifyCustomerSaved(this.scope, statusSetter, imagePreview1);
				return d2.m_2.a;

			default:
				U.Z_2 importInputDir = this.scope;
				C2.z_2 statusSetter1 = this.callback;
				R.L2_2 imagePreview2 = this.state;
				// This runs before the notify call, so its effect has already taken place if
				// notify throws.
				HomeKt._access$SMSSApp$lambda$42(importInputDir, false);
				HomeKt.SMSSApp$notify(statusSetter1, imagePreview2, "1 c\u1ed9t: s\u1ed1; 2 c\u1ed9t: t\u00ean/s\u1ed1; A\u2013J: t\u00ean, CCCD, s\u1ed1, \u0111\u1ecba ch\u1ec9, 5 t\u00f9y ch\u1ecdn, s\u1ed1 m\u1eabu 1\u20139");
				return d2.m_2.a;
		}
	}
}
