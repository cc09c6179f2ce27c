/*
 * An observable, parcelable profile model, built from a chat User by convert or restored from a
 * Parcel. Only the setters for name, birthday, about, welcome and talent notify bindings through
 * BR ids; the other setters change values without notice. The birthday crosses every boundary as
 * "yyyy-MM-dd" text: it is parsed from the User and from the parcel and formatted when written,
 * with null standing for a missing or malformed date.
 */
package com.galtavik.happy.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A user's profile as the screens show and edit it: the chat account's jid, name and avatar, and
 * the vCard fields.
 */
public class UserProfile extends androidx.databinding.BaseObservable implements Parcelable {
    private String jid;
    private String name;
    private String avatarUrl;
    private String countryCode;
    private int gender;
    private Birthday birthday;
    private String about;
    private String welcome;
    private String talent;
    private List<String> albums;
    private AnchorVideoInfo video;
    /**
     * convert never sets this, so a converted profile starts with false.
     */
    private boolean vip;

    /**
     * A date of birth; its text form is yyyy-MM-dd, as the vCard carries it.
     */
    public static final class Birthday {
        public final int year;
        public final int month;
        public final int day;

        public Birthday(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * Null for a missing or malformed date.
         */
        public static Birthday parseFormatedString(String text) {
            if (text == null) {
                return null;
            }
            // The text is trimmed and split on "-": " 1990-05-07 " gives 1990, 5 and 7, while
            // "1990/05/07" gives one part and so null.
            String[] parts = text.trim().split("-");
            if (parts.length != 3) {
                return null;
            }
            try {
                // parseInt rejects spaces inside a part, so "1990- 05-07" throws and yields null.
                return new Birthday(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toFormatedString() {
            // Locale.US keeps ASCII digits whatever the device locale; year 5, month 3, day 9
            // gives "0005-03-09".
            return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        }
    }

    /**
     * An empty profile to fill through setters; every field starts null, 0 or false.
     */
    public UserProfile() {
    }

    /**
     * The profile of a chat user, or null without one; the birthday is read from its
     * "yyyy-MM-dd" text.
     */
    public static UserProfile convert(User user) {
        if (user == null) {
            return null;
        }
        UserProfile profile = new UserProfile();
        profile.jid = user.getJId();
        profile.name = user.getName();
        profile.avatarUrl = user.getAvatarURL();
        profile.countryCode = user.getCountryCode();
        profile.gender = user.getGender();
        // A date that fails to parse becomes null, the same as no date.
        profile.birthday = user.getDateOfBirth() == null ? null : Birthday.parseFormatedString(user.getDateOfBirth());
        profile.about = user.getAboutMe();
        profile.welcome = user.getWelcome();
        profile.talent = user.getTalent();
        profile.albums = user.getAlbums();
        profile.video = user.getVideo();
        return profile;
    }

    public String getJId() {
        return jid;
    }

    public void setJId(String jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(com.galtavik.happy.BR.name);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Birthday getBirthday() {
        return birthday;
    }

    public void setBirthday(Birthday birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(com.galtavik.happy.BR.birthday);
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
        notifyPropertyChanged(com.galtavik.happy.BR.about);
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
        notifyPropertyChanged(com.galtavik.happy.BR.welcome);
    }

    public String getTalent() {
        return talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
        notifyPropertyChanged(com.galtavik.happy.BR.talent);
    }

    public List<String> getAlbums() {
        return albums;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }

    public AnchorVideoInfo getVideo() {
        return video;
    }

    public void setVideo(AnchorVideoInfo video) {
        this.video = video;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other misreads every later field.
     */
    protected UserProfile(Parcel in) {
        jid = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        countryCode = in.readString();
        gender = in.readInt();
        // The birthday travels as text, so a null written by writeToParcel reads back as null.
        birthday = Birthday.parseFormatedString(in.readString());
        about = in.readString();
        welcome = in.readString();
        talent = in.readString();
        albums = in.createStringArrayList();
        video = in.readParcelable(AnchorVideoInfo.class.getClassLoader());
        // Written as 1 or 0; any non-zero value reads as true.
        vip = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jid);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(countryCode);
        dest.writeInt(gender);
        // Formatted so the reading constructor can parse it back.
        dest.writeString(birthday == null ? null : birthday.toFormatedString());
        dest.writeString(about);
        dest.writeString(welcome);
        dest.writeString(talent);
        dest.writeStringList(albums == null ? null : new ArrayList<>(albums));
        // The reader passes AnchorVideoInfo's class loader to rebuild this value.
        dest.writeParcelable(video, flags);
        dest.writeInt(vip ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild a profile through the protected constructor.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
