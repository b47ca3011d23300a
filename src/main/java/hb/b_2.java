package hb;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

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

        void s(boolean inFinished, int streamId, lb.e_2 source, int length) throws IOException;

        void u(int lastStreamId, hb.a_2 errorCode, lb.f_2 debugData);

        void v(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<f_2> headers, g_2 mode);

        void i(boolean ack, int payload1, int payload2);

        void t(int streamId, int dependency, int weight, boolean exclusive);

        void k(int streamId, int promisedStreamId, List<f_2> headers) throws IOException;

        void q(int streamId, hb.a_2 errorCode);

        void r(boolean clearPrevious, n_2 settings);

        void h(int streamId, long increment);
    }
}
