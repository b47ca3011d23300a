package viewmodel

/**
 * A map of `key -> value` pairs supplied to [ViewModelProvider.Factory.create] that provides
 * access to useful information to create the `ViewModel`s.
 *
 *
 * If a [Key] isn't present in the CreationExtras, then [.get] returns `null`
 */
abstract class CreationExtras {
    /**
     * LinkedHashMap keeps insertion order, so copies taken with putAll keep that order.
     */
    private val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    /**
     * The map of key-value pairs the [ViewModelProvider] passes to [ViewModelProvider.Factory.create].
     */
    fun getEntries(): MutableMap<Key<*>, Any?> {
        // Hands out the live map, not a copy, so writes through it change these extras.
        return map
    }

    /**
     * @param key the key for the requested extra
     * @return an `Object` or `null` if a [Key] isn't found
     */
    abstract operator fun <T : Any?> get(key: Key<T>): T?

    /**
     * Key for the elements of [CreationExtras].
     *
     * It is used to restrict possible types of elements
     * in [CreationExtras][T] through the compiler.
     *
     * @param T the type of the element keyed by this [Key]
     */
    interface Key<T : Any?>

    /**
     * An empty [CreationExtras]:
     * a [.get] operation returns always `null`.
     */
    class EmptyExtras private constructor() : CreationExtras() {
        // Never looks at the map, so this returns null even if entries were added through
        // getEntries().
        override operator fun <T : Any?> get(key: Key<T>): T? {
            return null
        }

        companion object {
            val INSTANCE = EmptyExtras()
        }
    }
}
