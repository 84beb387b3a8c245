package vn.elteren.smss.next.ui

class FilterItemContentType(
  private val items: List<*>
) : Function1<Int, Any?> {
  // All items share the default (null) content type.
  override operator fun invoke(index: Int): Any? {
    // Reading the item makes an out-of-range index throw, the same as in the key function.
    items[index]
    return null
  }
}
