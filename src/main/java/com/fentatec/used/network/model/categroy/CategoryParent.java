/*
 * Top-level category stored in its own table, CategoryParent, that inherits every Category column.
 * It fetches its child Category rows either through an ActiveAndroid relation or through a query
 * on this parent's nid.
 */
package com.fentatec.used.network.model.categroy;

import com.app.support.text.codec.StringDecoder;
import com.activeandroid.Cache;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "CategoryParent")
public class CategoryParent extends Category {

    @Column(name = "CategoryChild")
    public List<Category> child;

    public List<Category> childs() {
        // Runs getMany on every call and overwrites the cached child list, so it always reflects
        // the current table.
        child = getMany(Category.class, StringDecoder.get("Ijg+"));
        return child;
    }

    /**
     * Queries only while child is null, so an empty result stays cached. Any exception from the
     * query makes the method return null instead of throwing.
     */
    public List<Category> getChilds() {
        try {
            if (child == null) {
                child = new Select().from(Category.class).where(Cache.getTableName(Category.class) + StringDecoder.get("fA==") + StringDecoder.get("Ijg+") + StringDecoder.get("b24="), getMId()).execute();
            }
            return child;
        } catch (Exception e) {
            return null;
        }
    }
}
