package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

/**
 * Stand-in for the Android part of protobuf-nano, which Maven Central's protobuf-javanano jar
 * leaves out: the base class of the generated messages (protoc's parcelable_messages option), so
 * a message goes into an Intent or a Bundle as its serialized bytes.
 */
public abstract class ParcelableMessageNano extends MessageNano implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the bytes; protobuf-nano writes the class name first.
        out.writeByteArray(MessageNano.toByteArray(this));
    }
}
