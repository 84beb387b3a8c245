/*
 * Copies a collection's elements into object arrays while tolerating a size that changes during
 * iteration. The fill loop trusts the iterator rather than the reported size: it grows the array
 * when more elements arrive and trims it when fewer do.
 */
package app.collect

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

fun toArray(collection: Collection<*>): kotlin.Array<Any?> {
    if (collection.size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result =
        arrayOfNulls<Any?>(collection.size)
    var i = 0
    while (true) {
        result[i] = iterator.next()
        val nextIndex = i + 1
        if (nextIndex >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by half, capped just below Int.MAX_VALUE
            var newLength = nextIndex * 3 + 1 ushr 1
            // ushr keeps the sum unsigned, so for example nextIndex 4 grows to (13 ushr 1) = 6;
            // only a product that wraps past 32 bits falls to or below nextIndex and takes the
            // cap.
            if (newLength <= nextIndex) {
                newLength = 2147483645
                if (nextIndex >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(newLength)
        } else if (!iterator.hasNext()) {
            // When fewer elements arrived than the reported size, the array is trimmed to the
            // count actually read.
            return result.copyOf(nextIndex)
        }
        i = nextIndex
    }
}

fun toArrayInto(
    collection: Collection<*>,
    result: kotlin.Array<Any?>
): kotlin.Array<Any?> {
    if (collection.isEmpty()) {
        // On empty input the caller's array is kept, and a null at index 0 marks where elements
        // end.
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    var destination = if (collection.size <= result.size) result else
        java.lang.reflect.Array.newInstance(result.javaClass.componentType, collection.size) as kotlin.Array<Any?>
    var i = 0
    while (true) {
        destination[i] = iterator.next()
        val nextIndex = i + 1
        if (nextIndex >= destination.size) {
            if (!iterator.hasNext()) return destination
            // grow by half, capped just below Int.MAX_VALUE
            var newLength = nextIndex * 3 + 1 ushr 1
            if (newLength <= nextIndex) {
                newLength = 2147483645
                if (nextIndex >= 2147483645) throw OutOfMemoryError()
            }
            destination = destination.copyOf(newLength)
        } else if (!iterator.hasNext()) {
            if (destination === result) {
                // When the array was filled in place with room to spare, the slot after the last
                // element is nulled; nextIndex is below the size here, so the write stays in
                // bounds.
                result[nextIndex] = null
                return result
            } else {
                return destination.copyOf(nextIndex)
            }
        }
        i = nextIndex
    }
}
