/*
 * Turns a list index into a key by looking up the SendMessage at that index and passing it to the
 * wrapped key function.
 */
package vn.elteren.smss.next.ui

import L2.e_2
import r2.c_2
import vn.elteren.smss.next.sending.SendMessage

class MessageItemKey(private val key: e_2, private val items: List<SendMessage>) : c_2 {
    override fun invoke(indexArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val item: Any? = items[index]
        return key.invoke(item)
    }
}
