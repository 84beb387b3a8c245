/*
 * Shows the label "Mẫu tin nhắn" (message template), with every other g3.b argument left at null,
 * zero or false. The label is skipped through composer.V() only when changedArg & 3 equals 2 and
 * composer.E() is true.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

/**
 * Static content lambda for text
 */
final class MessageTemplateTextContent implements r2.e_2 {
    public static final MessageTemplateTextContent INSTANCE = new MessageTemplateTextContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b("Mẫu tin nhắn", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
        }
        return m_2.a;
    }

    public MessageTemplateTextContent() {}
}
