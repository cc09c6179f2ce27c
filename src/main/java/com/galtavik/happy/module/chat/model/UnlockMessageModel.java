/*
 * Carries one locked message between screens as a Parcelable. writeToParcel writes the price as an
 * int and then the four strings, and the Parcel constructor reads them back in that same order. A
 * field added to one must therefore be added at the same place in the other.
 */
package com.galtavik.happy.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A locked picture or video message the user may pay to open: its price in gems, its message id,
 * the sender's jid, its category (private_img or a video) and its address. Handed to
 * UnlockMessageDialog as the argument unlock_message_model.
 */
public class UnlockMessageModel implements Parcelable {
    public int price;
    public String messageId;
    public String targetJid;
    public String category;
    public String url;

    /**
     * Left empty for callers that fill the public fields one by one.
     */
    public UnlockMessageModel() {
    }

    protected UnlockMessageModel(Parcel in) {
        price = in.readInt();
        messageId = in.readString();
        targetJid = in.readString();
        category = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(price);
        dest.writeString(messageId);
        dest.writeString(targetJid);
        dest.writeString(category);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<UnlockMessageModel> CREATOR = new Creator<UnlockMessageModel>() {
        @Override
        public UnlockMessageModel createFromParcel(Parcel in) {
            return new UnlockMessageModel(in);
        }

        @Override
        public UnlockMessageModel[] newArray(int size) {
            return new UnlockMessageModel[size];
        }
    };
}
