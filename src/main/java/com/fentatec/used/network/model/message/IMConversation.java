/*
 * Holds chat-session state: the product being discussed, the peer user and the local user.
 * bindProduct fills the fields either from a ProductBean or from a ConversationProductBean. In
 * both cases the local user is loaded from the Userinfo table by the uid kept in preferences.
 * getProductBean turns the stored product fields back into a ProductBean with a single image.
 */
package com.fentatec.used.network.model.message;

import android.content.Context;
import android.text.TextUtils;

import com.app.support.text.codec.StringDecoder;
import com.activeandroid.query.Select;
import com.hyphenate.chat.EMConversation;
import com.fentatec.used.network.model.ConversationProductBean;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.utils.PreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IMConversation implements Serializable {
    public EMConversation emConversation;
    public String pid;
    public String productImage;
    public String productDescription;
    public String productPrice;
    public IMUser toUser;
    public IMUser myUser;

    public String productSource;
    public String productActivityId;
    public String bindOrderId;

    /**
     * Does nothing unless context, product and peer are all non-null. When the product has no main
     * image, the first entry of its image list is used, or none if that list is null or empty.
     */
    public void bindProduct(Context context, ProductBean productBean, String productActiityId, String productSource, IMUser toUser, String bindOrderId) {
        if (context != null && productBean != null && toUser != null) {
            this.pid = productBean.getId();
            if (TextUtils.isEmpty(productBean.getImage())) {
                List<ImgBean> images = productBean.getImages();
                this.productImage = images != null && !images.isEmpty() ? images.get(0).getUrl() : null;
            } else {
                this.productImage = productBean.getImage();
            }
            this.productDescription = productBean.getDescription();
            this.productPrice = productBean.getPrice();
            // A ProductDetailBean with getActive() equal to 1 shows its activity price instead of
            // the regular price. Any other active value keeps getPrice().
            if (productBean instanceof ProductDetailBean) {
                ProductDetailBean productDetailBean = (ProductDetailBean) productBean;
                if (productDetailBean.getActive() == 1) {
                    this.productPrice = productDetailBean.getActivityPrice();
                }
            }
            this.productSource = productSource;
            this.productActivityId = productActiityId;
            this.bindOrderId = bindOrderId;
            this.toUser = toUser;
            // If no Userinfo row matches the stored uid, myUser keeps whatever value it had
            // before, which may be null.
            Userinfo myinfo = loadMyUser(context);
            if (myinfo != null) {
                this.myUser = new IMUser(myinfo.getUid(), myinfo.getUsername(), myinfo.getAvatar());
            }
        }
    }

    /**
     * Only the bean itself is null-checked. Its type field must be non-null because equals is
     * called on it. productSource and productActivityId are left untouched.
     */
    public void bindProduct(Context context, ConversationProductBean conversationProductBean) {
        if (conversationProductBean != null) {
            // If type equals one decoded code, pid is cleared to an empty string. Otherwise the
            // bean's pid is copied.
            this.pid = conversationProductBean.type.equals(StringDecoder.get("Yw==")) ? "" : conversationProductBean.pid;
            this.productImage = conversationProductBean.productImage;
            this.productDescription = conversationProductBean.productDescription;
            this.productPrice = conversationProductBean.productPrice;
            // bindOrderId is also taken from the bean's pid field unless type equals a second
            // code. The one field therefore becomes the product id, the order id, or both,
            // depending on type.
            this.bindOrderId = conversationProductBean.type.equals(StringDecoder.get("Yg==")) ? "" : conversationProductBean.pid;
            this.toUser = new IMUser(conversationProductBean.toUserId, conversationProductBean.toNickName, conversationProductBean.toAvatar);
            Userinfo myinfo = loadMyUser(context);
            if (myinfo != null) {
                this.myUser = new IMUser(myinfo.getUid(), myinfo.getUsername(), myinfo.getAvatar());
            }
        }
    }


    /**
     * Refreshes only myUser from local storage and leaves the product and peer fields as they are.
     */
    public void initMyUser(Context context) {
        Userinfo myinfo = loadMyUser(context);
        if (myinfo != null) {
            this.myUser = new IMUser(myinfo.getUid(), myinfo.getUsername(), myinfo.getAvatar());
        }

    }

    /**
     * Builds a new ProductBean each time with a one-element image list, even when productImage is
     * null. productPrice may already hold an activity price, and it is stored as the plain price.
     */
    public ProductBean getProductBean() {
        ProductBean productBean = new ProductBean();
        productBean.setId(pid);
        productBean.setDescription(productDescription);
        ImgBean imgBean = new ImgBean();
        imgBean.setUrl(productImage);
        List<ImgBean> images = new ArrayList<ImgBean>();
        images.add(imgBean);
        productBean.setImages(images);
        productBean.setPrice(productPrice);
        return productBean;
    }

    /**
     * The uid defaults to an empty string when no preference is stored. executeSingle returns the
     * first matching Userinfo row, or null when none matches.
     */
    private Userinfo loadMyUser(Context context) {
        String uid = PreferenceUtils.getPreferences(context).getString(StringDecoder.get("Jzg+"), "");
        Userinfo myinfo = new Select().from(Userinfo.class).where(StringDecoder.get("Jzg+RnxhaQ=="), uid).executeSingle();
        return myinfo;
    }


    /**
     * Serializable snapshot of a chat participant: app user id, nickname, avatar and the derived
     * chat username.
     */
    public static class IMUser implements Serializable {
        public String userId;
        public String nickname;
        public String avatar;

        //环信的用户id
        public String imUsername;

        /**
         * Leaves every field null, including imUsername.
         */
        public IMUser() {
        }

        public IMUser(String userId, String nickname, String avatar) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            // imUsername is a fixed decoded prefix followed by userId. For example, userId "42"
            // gives the prefix plus "42", and a null userId gives the prefix plus "null".
            this.imUsername = StringDecoder.get("Kjg7CTkoNz0wXi8=") + userId;
        }
    }
}
