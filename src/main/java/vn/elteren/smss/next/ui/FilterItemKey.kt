/*
 * Turns a list index into a lazy-list key by applying the key function to that item.
 */
package vn.elteren.smss.next.ui

class FilterItemKey(
  private val key: Function1<Any?, Any>,
  private val items: List<*>
) : Function1<Int, Any> {
  override operator fun invoke(index: Int): Any {
    val item = items[index]
    return key(item)
  }
}
