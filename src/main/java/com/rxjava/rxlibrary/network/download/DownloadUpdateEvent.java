package com.rxjava.rxlibrary.network.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：下载进度通知</p>
 */

public class DownloadUpdateEvent implements Parcelable {
    public static int instanceCount = 0;

    private int status;
    private int progress;
    private long bytesRead;
    private long totalBytes;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.progress);
        parcel.writeLong(this.bytesRead);
        parcel.writeLong(this.totalBytes);
        parcel.writeInt(this.status);
    }

    public DownloadUpdateEvent() {
    }

    protected DownloadUpdateEvent(Parcel parcel) {
        this.progress = parcel.readInt();
        this.bytesRead = parcel.readLong();
        this.totalBytes = parcel.readLong();
        this.status = parcel.readInt();
    }

    public static final Parcelable.Creator<DownloadUpdateEvent> CREATOR = new Creator<DownloadUpdateEvent>() {
        @Override
        public DownloadUpdateEvent createFromParcel(Parcel parcel) {
            return new DownloadUpdateEvent(parcel);
        }

        @Override
        public DownloadUpdateEvent[] newArray(int i) {
            return new DownloadUpdateEvent[i];
        }
    };
}
