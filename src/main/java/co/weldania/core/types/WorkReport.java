/*
 * Holds one report with its period, start time and ordered name/value lines, sorts reports by
 * period and then by time, and moves between components as a Parcelable. The period is parcelled
 * as its enum ordinal and the lines as a count followed by name/value pairs, so writeToParcel and
 * the parcel constructor must stay in step.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An anchor's work report for one period: a the period, b the period's start time, c its
 * name/value lines (a line with neither opens or closes a section).
 */
public class WorkReport implements Parcelable, Comparable<WorkReport> {

    public enum Period {
        daily,
        weekly,
        monthly
    }

    public static class reportItem {
        public final String a;
        public final String b;

        public reportItem(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    public Period a;
    public long b;
    public List<reportItem> c = new ArrayList<>();

    public WorkReport(Period period, long timestamp) {
        this.a = period;
        this.b = timestamp;
    }

    protected WorkReport(Parcel in) {
        // Relies on the ordinal that writeToParcel writes; reordering the enum constants changes
        // what a parcel's number means.
        a = Period.values()[in.readInt()];
        b = in.readLong();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            c.add(new reportItem(in.readString(), in.readString()));
        }
    }

    /**
     * Daily reports before weekly before monthly; within a period, the newest first.
     */
    @Override
    public int compareTo(WorkReport other) {
        if (a != other.a) {
            // Orders by enum position: daily (0) against monthly (2) gives -2, so daily sorts
            // first.
            return a.ordinal() - other.a.ordinal();
        }
        // The arguments are reversed to put the newest first: this at 200 against other at 100
        // gives compare(100, 200) = -1, so this sorts first.
        return Long.compare(other.b, b);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a.ordinal());
        dest.writeLong(b);
        dest.writeInt(c.size());
        for (reportItem item : c) {
            dest.writeString(item.a);
            dest.writeString(item.b);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkReport> CREATOR = new Creator<WorkReport>() {
        @Override
        public WorkReport createFromParcel(Parcel in) {
            return new WorkReport(in);
        }

        @Override
        public WorkReport[] newArray(int size) {
            return new WorkReport[size];
        }
    };
}
