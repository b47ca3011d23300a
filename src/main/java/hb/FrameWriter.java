/*
 * Declares the outgoing side that mirrors FrameReader. The caller sends the connection preface,
 * then writes frames, and calls flush to push written frames out. The types come from the okhttp
 * framed package and okio.
 */
package hb;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.Settings;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import okio.Buffer;

/**
 * This is Closeable, and every method except maxDataLength declares IOException, so write failures reach the
 * caller.
 */
public interface FrameWriter extends Closeable {
    void connectionPreface() throws IOException;

    /**
     * The payload is taken from an okio Buffer together with a byte count.
     */
    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void flush() throws IOException;

    /**
     * Takes the debug data as a byte array.
     */
    void goAway(int lastStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

    /**
     * Carries both end-of-direction flags and the associated stream id along with the headers.
     */
    void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header> headers) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void pushPromise(int streamId, int promisedStreamId, List<Header> headers) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(Settings settings) throws IOException;

    void windowUpdate(int streamId, long increment) throws IOException;

    /**
     * Takes the Settings being acknowledged, while the reader's ackSettings callback has no
     * arguments.
     */
    void ackSettings(Settings settings) throws IOException;
}
