/*
 * Declares how incoming connection frames are read. A reader first consumes the connection
 * preface, and nextFrame is then called with a Handler that receives the frames through one
 * callback per frame type. The types come from the gRPC okhttp framed package and okio.
 */
package hb;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.HeadersMode;
import io.grpc.okhttp.internal.framed.Settings;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import okio.BufferedSource;
import okio.ByteString;

/**
 * This is Closeable, so callers must close it. readConnectionPreface and nextFrame may throw
 * IOException.
 */
public interface FrameReader extends Closeable {
    void readConnectionPreface() throws IOException;

    boolean nextFrame(Handler handler) throws IOException;

    /**
     * These are the callbacks passed to nextFrame. Only data and pushPromise declare IOException.
     */
    public interface Handler {
        void ackSettings();

        /**
         * The payload arrives as a source plus a byte count, not as an array.
         */
        void data(boolean inFinished, int streamId, BufferedSource source, int length) throws IOException;

        /**
         * debugData is an okio ByteString here, while the writer's goAway takes a byte array.
         */
        void goAway(int lastStreamId, ErrorCode errorCode, ByteString debugData);

        /**
         * outFinished and inFinished mark the end of each direction, and associatedStreamId ties
         * the headers to another stream.
         */
        void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header> headers, HeadersMode mode);

        void ping(boolean ack, int payload1, int payload2);

        void priority(int streamId, int dependency, int weight, boolean exclusive);

        void pushPromise(int streamId, int promisedStreamId, List<Header> headers) throws IOException;

        void rstStream(int streamId, ErrorCode errorCode);

        /**
         * clearPrevious tells the handler whether earlier settings are dropped before these apply.
         */
        void settings(boolean clearPrevious, Settings settings);

        /**
         * The increment is a long, while stream ids are ints.
         */
        void windowUpdate(int streamId, long increment);
    }
}
