/*
 * Deprecated callback contract for data transfers: start, bytes transferred and end, each
 * receiving the source and a network flag, plus release.
 */
package unnamed;

@Deprecated
public interface LegacyTransferListener {

    void onTransferStart(com.google.android.exoplayer2.upstream.a source, boolean isNetwork);

    void onBytesTransferred(com.google.android.exoplayer2.upstream.a source, boolean isNetwork, int bytesTransferred);

		void onTransferEnd(com.google.android.exoplayer2.upstream.a source, boolean isNetwork);

    void release();
	}
