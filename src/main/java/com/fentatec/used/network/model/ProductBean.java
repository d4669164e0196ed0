/*
 * Holds one product as listed: its text, images, category and tags, prices, stock, shipping,
 * location, condition, the poster's id, name and avatar, message and like counts, a like flag, and
 * share data. ProductDetailBean extends it, so every field here is present on a detail too. Nearly
 * every value, including prices, counts and coordinates, is a string as received. Only id,
 * description, images, price, likes and the like flag have setters, so those are the fields a
 * caller can change on a loaded copy.
 */
package com.fentatec.used.network.model;

import com.fentatec.used.network.model.categroy.CategoryTag;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表项: 商品信息, 发布者信息, 收藏与留言计数
 */
public class ProductBean implements Serializable {

    private String id;
    private String title;
    private String description;
    /**
     * image is a single string, while images holds ImgBean entries, and the two are set
     * independently.
     */
    private String image;
    /**
     * getImages returns the list itself, so edits made through it change this product. setImages
     * stores the given reference without copying it.
     */
    private List<ImgBean> images;
    private String categoryId;
    private String categoryName;
    /**
     * Tags use the same CategoryTag type that is stored in the local database by cid.
     */
    private List<CategoryTag> tagList;
    private String price;
    /**
     * price and oprice are both strings, so comparing them as text misorders values:
     * "9".compareTo("10") is positive. Parse them before comparing.
     */
    private String oprice;
    private String number;
    private String expressType;
    private String expressFee;
    private String locationId;
    private String locationAreaName;
    private String locationName;
    /**
     * longitude and latitude are strings and must be parsed before any distance math.
     */
    private String longitude;
    private String latitude;
    private String ages;
    private String agesName;
    private String isNew;
    private String editAt;
    private String userId;
    private String nickName;
    private String avatar;
    private String iszm;
    /**
     * messages and likes are counts kept as strings. setLikes takes a string, so incrementing
     * means parse, add and format back, for example turning "4" into "5".
     */
    private String messages;
    private String likes;
    /**
     * isLike is an int flag, not a boolean. The getter isLike() returns this int despite its name,
     * and setLike stores any int without checking it.
     */
    private int isLike;
    private ShareInfoBean shareInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public List<ImgBean> getImages() {
        return images;
    }

    public void setImages(List<ImgBean> images) {
        this.images = images;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryTag> getTagList() {
        return tagList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOprice() {
        return oprice;
    }

    public String getNumber() {
        return number;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationAreaName() {
        return locationAreaName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAges() {
        return ages;
    }

    public String getAgesName() {
        return agesName;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getEditAt() {
        return editAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIszm() {
        return iszm;
    }

    public String getMessages() {
        return messages;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public int isLike() {
        return isLike;
    }

    public void setLike(int like) {
        this.isLike = like;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }
}
