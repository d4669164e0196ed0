/*
 * Describes one delivery address that can be carried between Android components as a Parcelable or
 * as Serializable. id holds an existing address's id, while insertID receives the id of a newly
 * created one. writeToParcel and the Parcel constructor must write and read the nine fields in the
 * same order. CREATOR is how the platform rebuilds the object from that parcel.
 */
package com.fentatec.used.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rxjava.rxlibrary.model.BaseModel;

import java.io.Serializable;

/**
 * 收货地址. 新建地址时服务器在 insertID 中返回新地址的 id
 */
public class AddressBean extends BaseModel implements Parcelable, Serializable {

    private int id;
    /**
     * insertID has no setter, so it stays 0 unless it is filled from a response or a parcel.
     */
    private int insertID;
    private String consignee;
    private String mobile;
    private String areaId;
    private String areaName;
    private String address;
    private String zipcode;
    /**
     * isDefault is an int flag, not a boolean, and this class does not fix which value means
     * default.
     */
    private int isDefault;

    public AddressBean() {
    }

    public int getId() {
        return id;
    }

    /**
     * getAddressID and setAddressID read and write the same id field as getId, so a change made
     * through either name is seen by all.
     */
    public int getAddressID() {
        return id;
    }

    public void setAddressID(int addressID) {
        this.id = addressID;
    }

    public int getInsertID() {
        return insertID;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel format. Each write must match the read at the same
        // position in the Parcel constructor, or values shift. For example, swapping consignee and
        // mobile here would load the phone number as the consignee's name.
        dest.writeInt(id);
        dest.writeInt(insertID);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeString(zipcode);
        dest.writeInt(isDefault);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so a new field must be added at
     * the same position in both methods.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        insertID = in.readInt();
        consignee = in.readString();
        mobile = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        address = in.readString();
        zipcode = in.readString();
        isDefault = in.readInt();
    }

    /**
     * Parcelable needs this: the platform calls createFromParcel to rebuild an address and
     * newArray to make typed arrays of a given size.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
