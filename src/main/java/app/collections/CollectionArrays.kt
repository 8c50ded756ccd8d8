package app.collections

import java.util.Arrays

private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

@Suppress("UNCHECKED_CAST")
internal fun copyToArrayImpl(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // An empty collection still writes a null into a non-empty array, marking where its
        // contents end.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    // A size that is out of date with the iterator is handled like size zero.
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // the given array is reused when it is large enough, else one of the same component type is made
    var result = if (size <= array.size) array
                 else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // the collection holds more elements than it reported: grow by half
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // If fewer elements arrive than reported, a reused array gets a null end marker and a
            // new one is trimmed to i.
            if (result === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}
