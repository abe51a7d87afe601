/*
 * Collects keyed list entries, each with a content type and composable content, by running the
 * given block on this object while it is being built. The entries are exposed through intervals().
 * render also notes the value of items.b in keys before each addition it makes.
 */
package unnamed

class KeyedItemList
    constructor(block: Renderable.() -> Unit) :
    LazyItemProvider2<ItemKeyTypeEntry>(), Renderable {
    // Declared above the init block, so it is set before block() runs; moving init above it would
    // leave it unset during the block.
    private val items = pwa<ItemKeyTypeEntry>()
    internal var keys: ArrayList<Int>? = null
        private set

    init {
        block()
    }

    override fun intervals(): pwa<ItemKeyTypeEntry> = items

    override fun render(
        key: Any?,
        contentType: Any?,
        renderable: TriFunction<ModifierDecorator, wm3, Int, Unit>,
    ) {
        if (keys == null) {
            keys = ArrayList()
        }
        // The value is read before renderWith adds the new entry.
        keys!!.add(items.b)
        renderWith(key, contentType, renderable)
    }

    override fun renderAt(
        index: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        renderable: zh3,
    ) {
        items.a(
            index,
            ItemKeyTypeEntry(key, contentType, renderable),
        )
    }

    override fun renderWith(
        key: Any?,
        contentType: Any?,
        renderable: TriFunction<ModifierDecorator, wm3, Int, Unit>,
    ) {
        items.a(
            1,
            ItemKeyTypeEntry(
                key = key?.let { { _: Int -> it } },
                type = { _: Int -> contentType },
                composable =
                    zh3(
                        -1010194746,
                        { scope: ModifierDecorator, _: Int, composer: wm3, changed: Int ->
                            var flags = changed
                            if ((flags and 6) == 0) {
                                // For example, with changed 0 and L returning true, flags becomes
                                // 4. Then 4 and 0x83 is 0, not 130, so the skip check fails and
                                // the renderable runs with 4 and 0xe, which is 4.
                                flags = flags or if (composer.L(scope)) 4 else 2
                            }
                            // Skip when nothing changed and the composer allows skipping
                            if ((flags and 0x83) == 130 && composer.i()) {
                                composer.E()
                            } else {
                                renderable.apply(scope, composer, flags and 0xe)
                            }
                        },
                        true,
                    ),
            ),
        )
    }
}
