/*
 * Wraps a map from header name to its list of values so it can travel in an Android Parcel.
 * writeToParcel writes the map, and the Parcel constructor reads it back as a HashMap. The
 * no-argument constructor leaves headers null, so toString needs headers to be set first.
 */
package com.galtavik.happy.module.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class FileDownloadHeader implements Parcelable {
    public HashMap<String, List<String>> headers;

    public FileDownloadHeader() {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return headers.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this.headers);
    }

    public FileDownloadHeader(Parcel in) {
        // The class loader of String is passed to readHashMap to resolve the classes of the stored
        // keys and values.
        this.headers = in.readHashMap(String.class.getClassLoader());
    }

    public static final Creator<FileDownloadHeader> CREATOR = new Creator<FileDownloadHeader>() {
        @Override
        public FileDownloadHeader createFromParcel(Parcel source) {
            return new FileDownloadHeader(source);
        }

        @Override
        public FileDownloadHeader[] newArray(int size) {
            return new FileDownloadHeader[size];
        }
    };
}
