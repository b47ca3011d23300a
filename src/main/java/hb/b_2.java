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
 * This is Closeable, so callers must close it. I0 and R may throw IOException.
 */
public interface b_2 extends Closeable {
    void I0() throws IOException;

    boolean R(a_2 handler) throws IOException;

    /**
     * These are the callbacks passed to R. Only s and k declare IOException.
     */
    public interface a_2 {
        void l();

        void s(boolean inFinished, int streamId, BufferedSource source, int length) throws IOException;

        void u(int lastStreamId, ErrorCode errorCode, ByteString debugData);

        void v(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header> headers, HeadersMode mode);

        void i(boolean ack, int payload1, int payload2);

        void t(int streamId, int dependency, int weight, boolean exclusive);

        void k(int streamId, int promisedStreamId, List<Header> headers) throws IOException;

        void q(int streamId, ErrorCode errorCode);

        void r(boolean clearPrevious, Settings settings);

        void h(int streamId, long increment);
    }
}
