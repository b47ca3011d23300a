package hb;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * This is Closeable, and every method except t declares IOException, so write failures reach the
 * caller.
 */
public interface c_2 extends Closeable {
    void o() throws IOException;

    void s(boolean outFinished, int streamId, lb.c_2 source, int byteCount) throws IOException;

    void flush() throws IOException;

    /**
     * Takes the debug data as a byte array.
     */
    void c0(int lastStreamId, a_2 errorCode, byte[] debugData) throws IOException;

    void u(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<f_2> headers) throws IOException;

    int t();

    void i(boolean ack, int payload1, int payload2) throws IOException;

    void k(int streamId, int promisedStreamId, List<f_2> headers) throws IOException;

    void q(int streamId, a_2 errorCode) throws IOException;

    void X(n_2 settings) throws IOException;

    void h(int streamId, long increment) throws IOException;

    void S(n_2 settings) throws IOException;
}
