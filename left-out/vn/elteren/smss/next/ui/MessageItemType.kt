/*
 * Returns null for every index after reading items[index], so an index outside the list throws.
 */
package vn.elteren.smss.next.ui

import r2.c_2
import vn.elteren.smss.next.sending.SendMessage

class MessageItemType(private val items: List<SendMessage>) : c_2 {
    override fun invoke(indexArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        items[index]
        return null
    }
}
