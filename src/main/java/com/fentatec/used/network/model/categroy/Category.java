/*
 * Maps one product category row to the ActiveAndroid table CategoryChild, with every server field
 * kept as a string. It also loads the CategoryTag rows that belong to this category by querying
 * with the category's id.
 */
package com.fentatec.used.network.model.categroy;

import com.app.support.text.codec.StringDecoder;
import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
@Table(name = "CategoryChild")
public class Category extends Model implements Serializable {

    @Column(name = "pid")
    public String pid;

    @Column(name = "isbaby")
    public String isbaby;

    /**
     * The unique constraint uses REPLACE, so saving a row whose nid already exists overwrites the
     * stored row instead of failing.
     */
    @Column(name = "nid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String id;

    @Column(name = "name")
    public String name;

    @Column(name = "description")
    public String description;

    @Column(name = "ordert")
    public String order;

    @Column(name = "image")
    public String image;

    @Column(name = "createdAt")
    public String createdAt;

    @Column(name = "updateAt")
    public String updateAt;

    @Column(name = "deletedAt")
    public String deletedAt;

    public String getPid() {
        return pid;
    }

    public String getMId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Cache for getTags, filled on demand and not stored as a column.
     */
    private List<CategoryTag> tags;

    /**
     * The query runs whenever the cache is null or empty, so a category with no tags is queried
     * again on every call.
     */
    public List<CategoryTag> getTags() {
        if (tags == null || tags.size() == 0) {
            // The where clause is the CategoryTag table name joined to decoded column and operator
            // fragments, and its single placeholder is bound to this row's nid.
            tags = new Select().from(CategoryTag.class).where(Cache.getTableName(CategoryTag.class) + StringDecoder.get("fA==") + StringDecoder.get("MTg+") + StringDecoder.get("b24="), getCid()).execute();
        }
        return tags;
    }

    /**
     * Returns the same nid value as getMId and is used only as the tag query argument.
     */
    private String getCid() {
        return id;
    }
}
