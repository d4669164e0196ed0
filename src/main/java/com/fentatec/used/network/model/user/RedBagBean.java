/*
 * Parcelable coupon model that holds the server's coupon fields and an optional nested coupon. It
 * lazily resolves a display name for the coupon's category, either from a localized all-categories
 * string or from CategoryRepository. Its getString helpers resolve resources through App.instance
 * and are used by subclasses that format display text.
 */
package com.fentatec.used.network.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.app.support.text.codec.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.network.repository.CategoryRepository;

public class RedBagBean extends BaseModel implements Parcelable {

    private String id;
    private String amount;
    private String type;
    private int number;
    private int hasGet;
    private String minPrice;
    private String categoryId;
    private String validDays;
    private String sendNumber;
    private String createdAt;
    private String updatedAt;

    private String status;
    private String startDate;
    private String endDate;

    //红包是否可用
    private String canUse = StringDecoder.get("Yw==");
    //红包本地数据
    private String catName;
    private String categoryTitle;
    /**
     * Nested coupon of the same type, parcelled between hasGet and minPrice.
     */
    private RedBagBean getCoupon;

    public String getCanUse() {
        return canUse;
    }

    public RedBagBean getGetCoupon() {
        return getCoupon;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }


    public String getStatus() {
        return status;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;

    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * Resolves the name only while catName is empty and categoryId is non-empty. If categoryId
     * equals the decoded special id, the localized all-categories text is returned without being
     * cached. Otherwise, for example with categoryId "7", the repository lookup is stored in
     * catName and later calls return it directly. An empty lookup result triggers another lookup
     * on the next call.
     */
    public String getCatName() {
        if (TextUtils.isEmpty(catName) && !TextUtils.isEmpty(getCategoryId())) {
            if (StringDecoder.get("Yg==").equals(getCategoryId())) {
                return getString(R.string.redbag_allcat);
            }
            catName = CategoryRepository.getCategoryName(getCategoryId());
        }
        return catName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getHasGet() {
        return hasGet;
    }

    public void setHasGet(int hasGet) {
        this.hasGet = hasGet;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public String getSendNumber() {
        return sendNumber;
    }

    public void setSendNumber(String sendNumber) {
        this.sendNumber = sendNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public RedBagBean() {
    }

    /**
     * The read order must mirror writeToParcel field by field, including getCoupon in sixth place.
     * Any mismatch shifts every later value.
     */
    protected RedBagBean(Parcel in) {
        this.id = in.readString();
        this.amount = in.readString();
        this.type = in.readString();
        this.number = in.readInt();
        this.hasGet = in.readInt();
        getCoupon = in.readParcelable(RedBagBean.class.getClassLoader());
        this.minPrice = in.readString();
        this.categoryId = in.readString();
        this.validDays = in.readString();
        this.sendNumber = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.status = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.catName = in.readString();
        this.categoryTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.type);
        dest.writeInt(this.number);
        dest.writeInt(this.hasGet);
        dest.writeParcelable(getCoupon, flags);
        dest.writeString(this.minPrice);
        dest.writeString(this.categoryId);
        dest.writeString(this.validDays);
        dest.writeString(this.sendNumber);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.status);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.catName);
        dest.writeString(this.categoryTitle);
    }

    public static final Creator<RedBagBean> CREATOR = new Creator<RedBagBean>() {
        @Override
        public RedBagBean createFromParcel(Parcel source) {
            return new RedBagBean(source);
        }

        @Override
        public RedBagBean[] newArray(int size) {
            return new RedBagBean[size];
        }
    };

    /**
     * Resource helpers that need App.instance to be set before they are called.
     */
    protected String getString(int resId) {
        return App.instance.getString(resId);
    }

    /**
     * The formatted variants pass their arguments into the resource's format placeholders.
     */
    protected String getString(int resId, String r1) {
        return App.instance.getString(resId, r1);
    }

    protected String getString(int resId, String r1, String r2) {
        return App.instance.getString(resId, r1, r2);
    }
}
