/*
 * Bus event that hands subscribers the list of parent categories, including any child data the
 * list holds.
 */
package com.fentatec.used.support.otto;

import com.fentatec.used.network.model.categroy.CategoryParent;

import java.util.List;

/**
 * 分类数据获取成功
 */
public class CatDataSaveEvent {

    public List<CategoryParent> category;

    public CatDataSaveEvent(List<CategoryParent> category) {
        this.category = category;
    }
}
