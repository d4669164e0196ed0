/*
 * Parcelable response model for a user's balance: the amount waiting for settlement, a balance
 * bean and a list of bound accounts.
 */
package com.fentatec.used.network.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class DataUserBalance extends BaseModel implements Parcelable {

    private String waitSettleMoney;
    private UserBalanceBean userBalance;
    private List<UserBindBean> userBind;

    //待结算金额
    public String getWaitSettleMoney() {
        return waitSettleMoney;
    }

    public UserBalanceBean getUserBalance() {
        return userBalance;
    }

    public List<UserBindBean> getUserBind() {
        return userBind;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userBalance, flags);
        dest.writeList(this.userBind);
    }

    public DataUserBalance() {
    }

    /**
     * The reads must follow the write order, the balance first and then the list.
     */
    protected DataUserBalance(Parcel in) {
        this.userBalance = in.readParcelable(UserBalanceBean.class.getClassLoader());
        // A fresh list is created because readList adds the parcelled items into the list it is
        // given.
        this.userBind = new ArrayList<UserBindBean>();
        in.readList(this.userBind, UserBindBean.class.getClassLoader());
    }

    public static final Creator<DataUserBalance> CREATOR = new Creator<DataUserBalance>() {
        @Override
        public DataUserBalance createFromParcel(Parcel source) {
            return new DataUserBalance(source);
        }

        @Override
        public DataUserBalance[] newArray(int size) {
            return new DataUserBalance[size];
        }
    };
}
