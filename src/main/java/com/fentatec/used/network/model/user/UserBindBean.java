/*
 * Describes a bound account by id and nickname, usable both as a Parcelable and as Serializable.
 * The parcel write and read must keep the same field order.
 */
package com.fentatec.used.network.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户绑定的第三方账号 (如微信)
 */
public class UserBindBean implements Parcelable, Serializable {

    private String id;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then nickname. The Parcel constructor reads them in this order, so swapping
        // either side would put the nickname into id.
        dest.writeString(id);
        dest.writeString(nickname);
    }

    /**
     * The empty constructor leaves both fields null. With no setters, values arrive only through
     * the Parcel constructor or deserialization.
     */
    public UserBindBean() {
    }

    protected UserBindBean(Parcel in) {
        id = in.readString();
        nickname = in.readString();
    }

    /**
     * The platform rebuilds the object through CREATOR: createFromParcel calls the Parcel
     * constructor, and newArray makes typed arrays of a given size.
     */
    public static final Creator<UserBindBean> CREATOR = new Creator<UserBindBean>() {
        @Override
        public UserBindBean createFromParcel(Parcel in) {
            return new UserBindBean(in);
        }

        @Override
        public UserBindBean[] newArray(int size) {
            return new UserBindBean[size];
        }
    };
}
