/*
 * Shows one line of text saying the customer's information will be removed from the list on this
 * device. Every other g3.b argument is left at null, zero or false. When changedArg & 3 equals 2
 * and composer.E() holds, composer.V() runs instead.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

/**
 * Static content lambda for text
 */
final class DeleteWarningTextContent implements r2.e_2 {
    public static final DeleteWarningTextContent INSTANCE = new DeleteWarningTextContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b("Thông tin khách hàng sẽ bị xóa khỏi danh sách trên thiết bị này.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
        }
        return m_2.a;
    }

    public DeleteWarningTextContent() {}
}
