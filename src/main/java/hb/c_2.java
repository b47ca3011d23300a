package hb;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.Settings;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import okio.Buffer;

/**
 * This is Closeable, and every method except t declares IOException, so write failures reach the
 * caller.
 */
public interface c_2 extends Closeable {
    void o() throws IOException;

    void s(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void flush() throws IOException;

    /**
     * Takes the debug data as a byte array.
     */
    void c0(int lastStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

    void u(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header> headers) throws IOException;

    int t();

    void i(boolean ack, int payload1, int payload2) throws IOException;

    void k(int streamId, int promisedStreamId, List<Header> headers) throws IOException;

    void q(int streamId, ErrorCode errorCode) throws IOException;

    void X(Settings settings) throws IOException;

    void h(int streamId, long increment) throws IOException;

    void S(Settings settings) throws IOException;
}
