/*
 * User profile that serves three uses at once: Gson fills it from JSON, ActiveAndroid stores its
 * @Column fields in the Userinfo table, and Parcelable lets it pass between Android components.
 * Counters are ints, and several status fields are strings with defaults decoded at construction.
 * The Parcel constructor and writeToParcel must read and write fields in the same order, or every
 * value after the first mismatch lands in the wrong field.
 */
package com.fentatec.used.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.text.codec.decode.util.StringDecoder;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;
import com.rxjava.rxlibrary.model.BaseDBModel;
import com.fentatec.used.network.model.user.UserBindBean;

import java.util.List;

/**
 * 用户信息
 */
@Table(name = "Userinfo")
public class Userinfo extends BaseDBModel implements Parcelable {

    /**
     * uid is unique in the table and a conflicting insert replaces the old row, so saving a user
     * with a known uid overwrites it; Gson reads it from the JSON key "id".
     */
    @Column(name = "uid", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("id")
    public String uid;
    @Column
    public String mobile;
    @Column
    public String username;
    @Column
    public String sex;
    @Column
    public String avatar;
    @Column
    public int publishNum;
    @Column
    public int likeNum;
    @Column
    public int sellNum;
    @Column
    public int buyNum;
    /**
     * These string fields start from a decoded default, so a user built with the no-argument
     * constructor or from JSON without them keeps that value rather than null.
     */
    @Column
    private String trading = StringDecoder.decode("Yg==");
    @Column
    private String evaluate = StringDecoder.decode("Yg==");
    @Column
    private String praise = StringDecoder.decode("Yg==");
    @Column
    private String iszm = StringDecoder.decode("Yg==");
    @Column
    public String zmxyScore = StringDecoder.decode("Yg==");

    /**
     * The IM password is both stored in the table and written to parcels.
     */
    @Column
    public String imPassword;
    public List<UserBindBean> bind;

    public Userinfo() {
    }

    /**
     * Reads strings in the order uid, mobile, username, sex, avatar, trading, evaluate, praise,
     * iszm, imPassword, zmxyScore, then the four counters, then the bind list, matching
     * writeToParcel exactly.
     */
    protected Userinfo(Parcel in) {
        uid = in.readString();
        mobile = in.readString();
        username = in.readString();
        sex = in.readString();
        avatar = in.readString();
        trading = in.readString();
        evaluate = in.readString();
        praise = in.readString();
        iszm = in.readString();
        imPassword = in.readString();
        zmxyScore = in.readString();
        publishNum = in.readInt();
        likeNum = in.readInt();
        sellNum = in.readInt();
        buyNum = in.readInt();
        // Rebuilds the bind list with UserBindBean.CREATOR, which pairs with writeTypedList in
        // writeToParcel.
        bind = in.createTypedArrayList(UserBindBean.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild a Userinfo from a parcel and to size arrays of them.
     */
    public static final Creator<Userinfo> CREATOR = new Creator<Userinfo>() {
        @Override
        public Userinfo createFromParcel(Parcel in) {
            return new Userinfo(in);
        }

        @Override
        public Userinfo[] newArray(int size) {
            return new Userinfo[size];
        }
    };

    public List<UserBindBean> getBind() {
        return bind;
    }

    public String getZmxyScore() {
        return zmxyScore;
    }

    public void setZmxyScore(String zmxyScore) {
        this.zmxyScore = zmxyScore;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTrading() {
        return trading;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setTrading(String trading) {
        this.trading = trading;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getIszm() {
        return iszm;
    }

    public void setIszm(String iszm) {
        this.iszm = iszm;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract for the Parcel constructor; adding a field means
        // adding it at the same position in both.
        dest.writeString(uid);
        dest.writeString(mobile);
        dest.writeString(username);
        dest.writeString(sex);
        dest.writeString(avatar);
        dest.writeString(trading);
        dest.writeString(evaluate);
        dest.writeString(praise);
        dest.writeString(iszm);
        dest.writeString(imPassword);
        dest.writeString(zmxyScore);
        dest.writeInt(publishNum);
        dest.writeInt(likeNum);
        dest.writeInt(sellNum);
        dest.writeInt(buyNum);
        // writeTypedList writes the bind entries with their own writeToParcel, to be read back by
        // createTypedArrayList.
        dest.writeTypedList(bind);
    }

    public void setBind(List<UserBindBean> bind) {
        this.bind = bind;
    }
}
