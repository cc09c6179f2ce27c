/*
 * Holds the state of one download (id, source URL, target path, progress, status, error text,
 * ETag, connection count) and carries it across two boundaries: an Android Parcel, and a
 * ContentValues row keyed by column name. resolvePath works out the real file location, and
 * getTempPath adds a ".temp" suffix to that location. setTotal keeps isLargeFile in step with
 * total, but assigning total directly leaves isLargeFile unchanged. Parcel writing and reading use
 * one fixed field order, so both methods must be changed together.
 */
package com.galtavik.happy.module.download.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import downloadutil.DownloadUtils;

public class DownloadingFileModel implements Parcelable {
    public int downloadId;

    public String url;

    public String path;
    public boolean pathAsDirectory;
    public String filename;
    public byte status;
    public long soFar;
    public long total;
    public String errMsg;
    public String eTag;
    public int connectionCount;
    /**
     * Whether the {@link #total} is larger than {@link Integer#MAX_VALUE}.
     *
     * @see #setTotal(long)
     */
    public boolean isLargeFile;

    /**
     * @return The <code>path</code> of file.
     * Compute the final path at runtime if the <code>path</code> is just a directory.
     */
    public final String resolvePath() {
        // Each field is read once into a local, so the null checks and the path build all use the
        // same values.
        String path = this.path;
        boolean pathAsDirectory = this.pathAsDirectory;
        String filename = this.filename;

        if (path == null) return null;
        // In directory mode the real file needs a filename, so a null filename yields null instead
        // of a path.
        if (pathAsDirectory) {
            if (filename == null) return null;
            return DownloadUtils.generateFilePath(path, filename);
        }
        return path;
    }

    public final String getTempPath() {
        // A null resolved path gives no temp path. Otherwise, for example, "/dl/a.apk" becomes
        // "/dl/a.apk.temp".
        if (resolvePath() == null) return null;
        return DownloadUtils.formatString("%s.temp", resolvePath());
    }

    public DownloadingFileModel() {

    }

    public final void setTotal(final long total) {
        // Example: a total of 3,000,000,000 is above 2,147,483,647, so isLargeFile becomes true. A
        // total of exactly Integer.MAX_VALUE leaves it false.
        this.isLargeFile = total > Integer.MAX_VALUE;
        this.total = total;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * isLargeFile is not written here. filename is stored only in directory mode and only when it
     * is non-null.
     */
    public final ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();

        cv.put("_id", downloadId);
        cv.put("url", url);
        cv.put("path", path);
        cv.put("status", status);
        cv.put("sofar", soFar);
        cv.put("total", total);
        cv.put("errMsg", errMsg);
        cv.put("etag", eTag);
        cv.put("connectionCount", connectionCount);
        cv.put("pathAsDirectory", pathAsDirectory);
        if (pathAsDirectory && filename != null) {
            cv.put("filename", filename);
        }

        return cv;
    }

    @Override
    public final String toString() {
        return "DownloadingFileModel{" +
                "id=" + downloadId +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", pathAsDirectory=" + pathAsDirectory +
                ", filename='" + filename + '\'' +
                ", status=" + status +
                ", soFar=" + soFar +
                ", total=" + total +
                ", errMsg='" + errMsg + '\'' +
                ", eTag='" + eTag + '\'' +
                ", connectionCount=" + connectionCount +
                ", isLargeFile=" + isLargeFile +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor. Booleans travel as bytes, 1
        // for true and 0 for false.
        dest.writeInt(this.downloadId);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeByte(this.pathAsDirectory ? (byte) 1 : (byte) 0);
        dest.writeString(this.filename);
        dest.writeByte(this.status);
        dest.writeLong(this.soFar);
        dest.writeLong(this.total);
        dest.writeString(this.errMsg);
        dest.writeString(this.eTag);
        dest.writeInt(this.connectionCount);
        dest.writeByte(this.isLargeFile ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields are read in exactly the write order. Any non-zero byte reads as true. total is
     * assigned directly, so isLargeFile comes from the parcel and is not recomputed.
     */
    public DownloadingFileModel(Parcel in) {
        this.downloadId = in.readInt();
        this.url = in.readString();
        this.path = in.readString();
        this.pathAsDirectory = in.readByte() != 0;
        this.filename = in.readString();
        this.status = in.readByte();
        this.soFar = in.readLong();
        this.total = in.readLong();
        this.errMsg = in.readString();
        this.eTag = in.readString();
        this.connectionCount = in.readInt();
        this.isLargeFile = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<DownloadingFileModel> CREATOR = new Creator<DownloadingFileModel>() {
        @Override
        public DownloadingFileModel createFromParcel(Parcel source) {
            return new DownloadingFileModel(source);
        }

        @Override
        public DownloadingFileModel[] newArray(int size) {
            return new DownloadingFileModel[size];
        }
    };
}
