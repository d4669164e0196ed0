/*
 * A tag under a category, stored by ActiveAndroid as a row of table CategoryTag with the columns
 * tid, name and cid. The public fields carry @Column so the library maps them, and setCid lets a
 * caller set the owning category before saving.
 */
package com.fentatec.used.network.model.categroy;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * 分类下的标签, 按所属分类 id (cid) 存入数据库
 */
@Table(name = "CategoryTag")
public class CategoryTag extends Model implements Serializable {

    /**
     * tid is the tag's own id, separate from the row id that Model assigns.
     */
    @Column(name = "tid")
    public String tid;
    @Column(name = "name")
    public String name;
    @Column(name = "cid")
    public String cid;

    /**
     * ActiveAndroid needs this no-argument constructor to create objects when loading rows.
     */
    public CategoryTag() {
    }

    public CategoryTag(String tid, String name, String cid) {
        this.tid = tid;
        this.name = name;
        this.cid = cid;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
