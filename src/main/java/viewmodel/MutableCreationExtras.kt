package viewmodel

/**
 * A mutable [CreationExtras] of `key -> value` pairs used to store [ViewModelProvider.Factory] info.
 *
 * Keys are unique in this map and have a type relationship between the key and value,
 * as specified by the generic type information on the key.
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras.INSTANCE
) : CreationExtras() {

    init {
        // Copies the entries once at construction; later changes to initialExtras do not show up
        // here.
        getEntries().putAll(initialExtras.getEntries())
    }

    /**
     * Returns the value associated with the given key,
     * or `null` if there is no value associated with `key`.
     *
     * @param key key whose associated value is to be returned
     * @return the value to which the key is mapped, or `null`
     * if this map contains no mapping for the key
     */
    override fun <T : Any?> get(key: CreationExtras.Key<T>): T? {
        // A key mapped to null and a missing key both give null.
        val value = getEntries()[key]
        // Unchecked cast; it holds only because set stores a T under a Key<T>.
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    /**
     * Associates the specified value with the specified key in this map.
     * If the map previously contained a mapping for the key,
     * the old value is replaced by the specified value.
     *
     * @param key key with which the specified value is to be associated
     * @param value value to be associated with the specified key
     */
    operator fun <T : Any?> set(key: CreationExtras.Key<T>, value: T) {
        getEntries()[key] = value
    }
}
