package com.ss.android.socialbase.downloader.listener;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

public class BaseException2 extends Exception implements Parcelable {
    /**
     * Raw Creator so the bridging methods return Object; create and createArray carry the typed
     * work.
     */
    public static final Parcelable.Creator<BaseException2> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public BaseException2 create(Parcel parcel) {
            return new BaseException2(parcel);
        }

        public BaseException2[] createArray(int i) {
            return new BaseException2[i];
        }
    };
    private String detailMessage;
    private int code;

    public int describeContents() {
        return 0;
    }

    public void setDetailMessage(String str) {
        this.detailMessage = str;
    }

    public BaseException2() {
    }

    public BaseException2(int i, String str) {
        // The same decoded prefix goes on both the Throwable message and detailMessage, so
        // getMessage and getDetailMessage match at construction.
        super(StringFog.decrypt("YgUVA0xoXw==") + str);
        this.detailMessage = StringFog.decrypt("YgUVA0xoXw==") + str;
        this.code = i;
    }

    public BaseException2(int i, Throwable th) {
        // Only the text from getErrorMessage is kept; the Throwable itself is not set as the cause
        // and is lost across a Parcel.
        this(i, DownloadUtils2.getErrorMessage(th));
    }

    protected BaseException2(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Must read code then detailMessage, the order writeToParcel writes them; swapping either side
     * corrupts the pair.
     */
    public void readFromParcel(Parcel parcel) {
        this.code = parcel.readInt();
        this.detailMessage = parcel.readString();
    }

    public int getCode() {
        return this.code;
    }

    public String getDetailMessage() {
        return this.detailMessage;
    }

    /**
     * Only code and detailMessage cross the Parcel; the Throwable message and stack trace are not
     * written.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.code);
        parcel.writeString(this.detailMessage);
    }

    public String toString() {
        return StringFog.decrypt("ewBLA3FNBl0WRV8MWExdQksOSiVbUQAF") + this.code + StringFog.decrypt("FUFdFEZaF3UVVgtE") + this.detailMessage + '\'' + '}';
    }
}
