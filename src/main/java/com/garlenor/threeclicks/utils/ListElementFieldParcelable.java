/*
 * Immutable name, value and type triple carried inside Intents or Bundles as a Parcelable:
 * writeToParcel writes the three fields, and CREATOR rebuilds an instance from them.
 */
package com.garlenor.threeclicks.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One field of a live search element, passed between activities. Type: 0 other, 1 mail,
 * 2 phone, 3 sms, 4 location.
 */
public class ListElementFieldParcelable implements Parcelable {

    public static final Creator<ListElementFieldParcelable> CREATOR = new Creator<ListElementFieldParcelable>() {
        @Override
        public ListElementFieldParcelable createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, name then value then type; changing one
            // order without the other swaps name and value or misreads the int.
            return new ListElementFieldParcelable(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public ListElementFieldParcelable[] newArray(int size) {
            return new ListElementFieldParcelable[size];
        }
    };

    private final String name;
    private final String value;
    private final int type;

    public ListElementFieldParcelable(String name, String value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null name or value comes back as null.
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(type);
    }
}
