/*
 * Holds mutable layer transform, shadow, clip and effect properties and records which of them
 * changed. Every tracked setter compares the new value with the current one and, only when they
 * differ, ORs its own bit into mutatedFields before storing it; a reader can inspect the mask to
 * see what to apply and then reset it to zero. density and fontScale are delegated to
 * layerDensity, which must be assigned before either is read.
 */
package unnamed

class MutableGraphicsLayerScope : LayerScope {
    /**
     * Setting a property to its current value leaves the mask untouched, e.g. scaleX = 2f sets bit
     * 0x1, and a second scaleX = 2f changes nothing.
     */
    override var scaleX = 1f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x1
                field = value
            }
        }

    override var scaleY = 1f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x2
                field = value
            }
        }

    override var alpha = 1f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x4
                field = value
            }
        }

    override var translationX = 0f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x8
                field = value
            }
        }

    override var translationY = 0f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x10
                field = value
            }
        }

    override var shadowElevation = 0f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x20
                field = value
            }
        }

    override var rotationX = 0f
        set(value) {
            if (field != value) {
                // Rotation bits start at 0x100 because 0x40 and 0x80 belong to the two shadow
                // color properties declared further down.
                mutatedFields = mutatedFields or 0x100
                field = value
            }
        }

    override var rotationY = 0f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x200
                field = value
            }
        }

    override var rotationZ = 0f
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x400
                field = value
            }
        }

    override var cameraDistance = DefaultCameraDistance
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x800
                field = value
            }
        }

    override var transformOrigin = DefaultTransformOrigin
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x1000
                field = value
            }
        }

    override var shape: Shape = RectangleShape
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x2000
                field = value
            }
        }

    override var clip = false
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x4000
                field = value
            }
        }

    override var renderEffect: RenderEffect? = null
        set(value) {
            if (field != value) {
                // renderEffect takes bit 0x20000, above compositingStrategy's 0x8000; the
                // comparison uses equals, so assigning an equal effect sets no bit.
                mutatedFields = mutatedFields or 0x20000
                field = value
            }
        }

    override var ambientShadowColor = DefaultShadowColor
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x40
                field = value
            }
        }

    override var spotShadowColor = DefaultShadowColor
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x80
                field = value
            }
        }

    override var compositingStrategy = CompositingStrategy.Auto
        set(value) {
            if (field != value) {
                mutatedFields = mutatedFields or 0x8000
                field = value
            }
        }

    /**
     * size keeps a plain setter, so changing it never sets a bit in mutatedFields.
     */
    override var size = UnspecifiedSize

    /**
     * layerDensity and layoutDirection are lateinit: reading them, or density and fontScale,
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var layerDensity: Density

    lateinit var layoutDirection: LayoutDirection

    // Each bit records that the corresponding property changed since the mask was last read.
    var mutatedFields: Int = 0

    override val density: Float
        get() = layerDensity.density

    override val fontScale: Float
        get() = layerDensity.fontScale
}
