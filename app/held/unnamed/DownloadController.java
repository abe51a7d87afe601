/*
 * Contract for a controller that can be stopped, receives timestamped playback events with a tag,
 * and exposes its DownloadSession.
 */
package unnamed;

public interface DownloadController {
    void stop();

    void handleEvent(long timestamp, PlaybackMonitor.Event event, String tag);

    DownloadSession getController();
}
