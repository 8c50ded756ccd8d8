package app.arrays

public fun <T> mutableListOf(vararg elements: T): MutableList<T> {
    // An empty call gets a fresh empty ArrayList; otherwise the elements are wrapped and copied
    // into a new list.
    return if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
}

internal fun Array<out Any?>.copyToArrayOfAny(isVarargs: Boolean): Array<Any?> = this.copyToObjectArray(isVarargs)

@Suppress("UNCHECKED_CAST")
private fun <T> Array<out T>.copyToObjectArray(isVarargs: Boolean): Array<Any?> {
    // a varargs array that is already a plain Object[] is handed back as it is
    return if (isVarargs && this.javaClass == Array<Any?>::class.java)
        this as Array<Any?>
    else
        java.util.Arrays.copyOf(this, size, Array<Any?>::class.java)
}
