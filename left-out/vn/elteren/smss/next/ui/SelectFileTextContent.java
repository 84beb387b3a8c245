/*
 * Three-argument content that receives a V_2 scope and shows "Chọn tệp tin" (choose file). Its
 * skip test uses the mask 0x11 rather than 3. For example, changedArg 16 gives 16 and may call
 * composer.V(), while 17 gives 17 and always emits the text.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

/**
 * Static content lambda for text
 */
final class SelectFileTextContent implements r2.f_2 {
    public static final SelectFileTextContent INSTANCE = new SelectFileTextContent();

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        V_2 scope = (V_2) scopeArg;
        s_2 composer = (s_2) composerArg;
        int i = ((Number) changedArg).intValue();
        // The scope and its receiver name are passed to app.collect.j_2.e before anything is
        // emitted.
        j_2.e(scope, "$this$FilledTonalButton");
        if ((i & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("Chọn tệp tin", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
        }
        return m_2.a;
    }

    public SelectFileTextContent() {}
}
