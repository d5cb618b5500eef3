package com.daltedex.lamech.push.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One push to present: its id and group, the text to show and the link that a click opens. */
public class LamechEvent implements Parcelable {
    public String id;
    public String group;
    public String title;
    public String content;
    public String schema;

    public LamechEvent() {
    }

    protected LamechEvent(Parcel in) {
        id = in.readString();
        group = in.readString();
        title = in.readString();
        content = in.readString();
        schema = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(group);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(schema);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LamechEvent> CREATOR = new Creator<LamechEvent>() {
        @Override
        public LamechEvent createFromParcel(Parcel in) {
            return new LamechEvent(in);
        }

        @Override
        public LamechEvent[] newArray(int size) {
            return new LamechEvent[size];
        }
    };

    @Override
    public String toString() {
        return "LamechEvent{" + id + ", " + group + ", " + title + ", " + schema + '}';
    }
}
