/*
 * Base node whose four resolver lookups each pass the int to one SizeConverter method and ignore
 * the owner.
 */
package unnamed

abstract class IntrinsicSizeModifierNode : androidx.compose.ui.e.c(), ResolverWithContext {
	/**
	 * These overrides are final, so subclasses cannot change which conversion each lookup uses.
	 */
	final override fun lookupInt(owner: LayoutDirectionOwner, converter: SizeConverter, i: Int): Int {
		return converter.toPx(i)
	}
	final override fun lookupShort(owner: LayoutDirectionOwner, converter: SizeConverter, i: Int): Int {
		return converter.scale(i)
	}
	final override fun lookupWide(owner: LayoutDirectionOwner, converter: SizeConverter, i: Int): Int {
		return converter.toDp(i)
	}
	final override fun lookupFlag(owner: LayoutDirectionOwner, converter: SizeConverter, i: Int): Int {
		return converter.toSp(i)
	}
}
