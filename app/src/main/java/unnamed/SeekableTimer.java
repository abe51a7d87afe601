/*
 * Contract for something that can be moved to a position and cancelled.
 */
package unnamed;

public interface SeekableTimer {

	void setPosition(long position);

	void cancel();
}
