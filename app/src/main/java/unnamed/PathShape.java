package unnamed;

import android.graphics.Path;

import androidx.annotation.NonNull;

/** Base class that builds the {@link Path} of a shape from four coordinates. */
public abstract class PathShape {

    /**
     * Keeps no state; subclasses supply whatever createPath needs and must return a non-null Path.
     */
    public PathShape() {}

    /**
     * Returns the path of the shape.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     * @param width the width
     * @param height the height
     */
    @NonNull
    public abstract Path createPath(float x, float y, float width, float height);

    /** Constructor whose argument is ignored. */
    public PathShape(int unused) {}
}
