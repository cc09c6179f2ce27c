/*
 * Carries one profile video as four public fields plus a public flag, and moves between Android
 * components as a Parcelable. The three-argument constructor sets the price to 0. The parcel
 * constructor reads the fields in exactly the order that writeToParcel writes them.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video on an anchor's profile: a the thumbnail url, b the video url (empty until bought), c the
 * check sum that names the video, d its price in coins.
 */
public class AnchorVideoInfo implements Parcelable {
    public String a;
    public String b;
    public String c;
    public int d;
    /**
     * No constructor here sets this flag; XMPPIQManager sets it after building, and of the code
     * here only the parcel carries it along.
     */
    public boolean isPublic;

    public AnchorVideoInfo() {
    }

    public AnchorVideoInfo(String thumbnailUrl, String videoUrl, String checkSum) {
        this(thumbnailUrl, videoUrl, checkSum, 0);
    }

    public AnchorVideoInfo(String thumbnailUrl, String videoUrl, String checkSum, int price) {
        this.a = thumbnailUrl;
        this.b = videoUrl;
        this.c = checkSum;
        this.d = price;
    }

    protected AnchorVideoInfo(Parcel in) {
        // Read order must match writeToParcel: a, b, c, d, then isPublic as one byte, where any
        // nonzero byte means true.
        a = in.readString();
        b = in.readString();
        c = in.readString();
        d = in.readInt();
        isPublic = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeInt(d);
        dest.writeByte((byte) (isPublic ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorVideoInfo> CREATOR = new Creator<AnchorVideoInfo>() {
        @Override
        public AnchorVideoInfo createFromParcel(Parcel in) {
            return new AnchorVideoInfo(in);
        }

        @Override
        public AnchorVideoInfo[] newArray(int size) {
            return new AnchorVideoInfo[size];
        }
    };
}
