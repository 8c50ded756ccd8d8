/*
 * Presents an array as a read-only Collection. Size, emptiness, membership and iteration read the
 * array itself, and containsAll checks each element in turn. Both toArray forms copy out; the
 * typed one goes through copyToArrayImpl into the caller's array or a new one.
 */
package app.arrays

import app.collections.copyToArrayImpl

/**
 * A read-only Collection over the given array. When isVarargs is true the array is the caller's
 * own varargs copy, so toArray may hand it on as it is.
 */
internal class ArrayAsCollection<T>(val values: Array<out T>, val isVarargs: Boolean) : Collection<T> {
    override val size: Int get() = values.size
    override fun isEmpty(): Boolean = values.isEmpty()
    override fun contains(element: T): Boolean = values.contains(element)
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<T> = values.iterator()

    fun toArray(): Array<Any?> = values.copyToArrayOfAny(isVarargs)

    @Suppress("UNCHECKED_CAST")
    fun <E> toArray(array: Array<E>): Array<E> = copyToArrayImpl(this, array as Array<Any?>) as Array<E>
}
