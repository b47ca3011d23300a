package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        int end = safeparcel.ParcelReader.readObjectEnd(parcel);
        String second = first;
        while (parcel.dataPosition() < end) {
            int header = safeparcel.ParcelReader.readFieldHeader(parcel);
            switch (safeparcel.ParcelReader.getFieldId(header)) {
                case 1:
                    first = safeparcel.ParcelReader.readStringField(parcel, header);
                    break;
                case 2:
                    second = safeparcel.ParcelReader.readStringField(parcel, header);
                    break;
                default:
                    safeparcel.ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        safeparcel.ParcelReader.finishStruct(parcel, end);
        return new zzc(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzc[size];
    }
}
