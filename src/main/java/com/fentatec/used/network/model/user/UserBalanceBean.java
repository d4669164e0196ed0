/*
 * Carries the wallet balance and status strings between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the two fields in the same order.
 */
package com.fentatec.used.network.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 钱包余额与钱包状态
 */
public class UserBalanceBean implements Parcelable {

    private String balance;
    /**
     * status is a string code, and this class does not interpret it.
     */
    private String status;

    public String getBalance() {
        return balance;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes balance, then status. The Parcel constructor reads them in the same order, and
        // swapping either side would load the status into balance.
        dest.writeString(balance);
        dest.writeString(status);
    }

    public UserBalanceBean() {
    }

    protected UserBalanceBean(Parcel in) {
        balance = in.readString();
        status = in.readString();
    }

    /**
     * The platform rebuilds the object through CREATOR: createFromParcel calls the Parcel
     * constructor, and newArray makes typed arrays of a given size.
     */
    public static final Creator<UserBalanceBean> CREATOR = new Creator<UserBalanceBean>() {
        @Override
        public UserBalanceBean createFromParcel(Parcel in) {
            return new UserBalanceBean(in);
        }

        @Override
        public UserBalanceBean[] newArray(int size) {
            return new UserBalanceBean[size];
        }
    };
}
