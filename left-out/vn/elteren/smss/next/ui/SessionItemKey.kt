/*
 * Turns a list index into a key by looking up the SendSession at that index and passing it to the
 * wrapped key function.
 */
package vn.elteren.smss.next.ui

import L2.e_2
import r2.c_2
import vn.elteren.smss.next.sending.SendSession

class SessionItemKey(private val key: e_2, private val items: List<SendSession>) : c_2 {
    override fun invoke(indexArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val item: Any? = items[index]
        return key.invoke(item)
    }
}
