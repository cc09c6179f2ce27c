package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Account Kit's access token (account-kit is not served): the account id, the token
 * and the phone number that the stand-in sign-in screen verified.
 */
public final class AccessToken implements Parcelable {
    private final String accountId;
    private final String token;
    private final String phoneNumber;

    public AccessToken(String accountId, String token, String phoneNumber) {
        this.accountId = accountId;
        this.token = token;
        this.phoneNumber = phoneNumber;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(token);
        dest.writeString(phoneNumber);
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
