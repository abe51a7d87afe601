/*
 * Atom wrapper holding a player reference. It always reports the fixed type code 1718776947.
 */
package unnamed;

@Deprecated
public final class MetadataRenderer implements MetadataAtom {
    public final com.google.android.exoplayer2.n player;

    public MetadataRenderer(final com.google.android.exoplayer2.n player) {
        this.player = player;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
