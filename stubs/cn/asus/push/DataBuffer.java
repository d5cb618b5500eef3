package cn.asus.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ASUS push service's AIDL data type (outside code, no registry serves it): a command and its
 * data bundle, passed both ways between the app and the ASUS push service.
 */
public class DataBuffer implements Parcelable {
    public String cmd;
    public Bundle bundle;

    public DataBuffer(String cmd, Bundle bundle) {
        this.cmd = cmd;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    protected DataBuffer(Parcel in) {
        cmd = in.readString();
        bundle = in.readBundle(DataBuffer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cmd);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataBuffer> CREATOR = new Creator<DataBuffer>() {
        @Override
        public DataBuffer createFromParcel(Parcel in) {
            return new DataBuffer(in);
        }

        @Override
        public DataBuffer[] newArray(int size) {
            return new DataBuffer[size];
        }
    };

    @Override
    public String toString() {
        return "DataBuffer{cmd='" + cmd + "', bundle=" + bundle + "}";
    }
}
