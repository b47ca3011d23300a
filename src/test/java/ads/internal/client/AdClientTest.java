/*
 * Robolectric tests for the ad client classes in this package. Two check that a load reports
 * failure code 1 to the ad listener only after the main looper runs. One sends calls through a
 * subclass of hi and checks that only code 1 reaches the inspector-closed listener. One checks
 * asInterface on null, a local stub and a remote binder, and two parse a safe-parcel string pair.
 */
package ads.internal.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.hi;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdClientTest {
    private final List<Integer> failures = new ArrayList<>();
    /**
     * The method reference records every code the listener receives in failures, so a test can
     * compare them to an expected list.
     */
    private final AdListener listener = failures::add;

    @Test
    public void builderLoaderLogsAndFailsOnMainLooper() throws Exception {
        AdLoaderBuilderImpl builder = new AdLoaderBuilderImpl();
        builder.setAdListener(listener);
        builder.newAdLoader().loadAd(new zzl());
        // The log entry is written during loadAd itself, while the failure is only posted, so
        // failures stays empty until the looper is idled.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("lightweight version")));
        assertTrue(failures.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one failure, with code 1, arrives after idling.
        assertEquals(List.of(1), failures);
    }

    @Test
    public void managerServiceFailsOnMainLooper() throws Exception {
        AdLoaderImpl loader = new AdLoaderImpl();
        loader.setAdListener(listener);
        loader.loadAd(new zzl());
        // getCallback must return the very listener object that was set, not a wrapper.
        assertSame(listener, AdLoaderImpl.getCallback(loader));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), failures);
    }

    @Test
    public void inspectorClosedCallThroughProxyReachesListener() throws Exception {
        List<zze> closed = new ArrayList<>();
        AdInspectorClosedListenerStub stub = new AdInspectorClosedListenerStub() {
            @Override
            public void onInspectorClosed(zze error) {
                closed.add(error);
            }
        };
        // Proxy passes the stub and the listener's interface descriptor string to hi's
        // constructor; send fills a parcel with the int 1 followed by the error and passes it with
        // the transaction code to L0.
        class Proxy extends hi {
            Proxy() {
                super(stub, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
            }

            void send(int code, zze error) throws RemoteException {
                Parcel data = C();
                data.writeInt(1);
                error.writeToParcel(data, 0);
                L0(code, data);
            }
        }
        // Code 1 delivers the error, and its code 3 reaches onInspectorClosed.
        new Proxy().send(1, new zze(3));
        assertEquals(3, closed.get(0).code);
        // Code 2 is not dispatched to the listener, so the list still holds one entry.
        new Proxy().send(2, new zze(4));
        assertEquals(1, closed.size());
    }

    @Test
    public void metadataListenerAsInterface() throws Exception {
        // The asserts check three cases: null maps to null, a local stub comes back as itself, and
        // any other binder is wrapped in AdMetadataListenerProxy.
        assertNull(AdMetadataListenerStub.asInterface(null));
        AdMetadataListenerStub local = new AdMetadataListenerStub() {
            @Override
            public void onAdMetadataChanged() {
            }
        };
        assertSame(local, AdMetadataListenerStub.asInterface(local));
        List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Records each transaction code; List.add returns true, so the binder reports
                // every transaction as handled.
                return codes.add(code);
            }
        };
        AdMetadataListener proxy = AdMetadataListenerStub.asInterface(remote);
        assertTrue(proxy instanceof AdMetadataListenerProxy);
        proxy.onAdMetadataChanged();
        // onAdMetadataChanged through the proxy arrives as transaction code 1.
        assertEquals(List.of(1), codes);
    }

    /**
     * Writes a safe-parcel object with string field 1 and string field 2, adding an int field with
     * the given id between them when extraField is non-zero, then rewinds and reads it with
     * StringPairParcelCreator; readPair(7) writes fields 1, 7 and 2 in that order.
     */
    private static zzc readPair(int extraField) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "first", false);
        if (extraField != 0) SafeParcelWriter.writeInt(parcel, extraField, 42);
        SafeParcelWriter.writeString(parcel, 2, "second", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // The writes leave the position at the end, so reading must start again from 0.
        parcel.setDataPosition(0);
        return (zzc) new StringPairParcelCreator().createFromParcel(parcel);
    }

    @Test
    public void stringPairCreatorReadsFieldsOneAndTwo() {
        zzc pair = readPair(0);
        assertEquals("first", pair.a);
        assertEquals("second", pair.b);
        // newArray only has to size the array; a length of 2 is expected for 2.
        assertEquals(2, new StringPairParcelCreator().newArray(2).length);
    }

    @Test
    public void stringPairCreatorSkipsOtherFields() {
        // Field 7, written between fields 1 and 2, is passed over, and field 2 is still read.
        assertEquals("second", readPair(7).b);
    }
}
