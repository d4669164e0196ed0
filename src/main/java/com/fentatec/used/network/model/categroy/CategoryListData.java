/*
 * Response model that holds the list of top-level categories used when categories are loaded.
 */
package com.fentatec.used.network.model.categroy;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.List;

public class CategoryListData extends BaseModel {

    //加载分类
    public List<CategoryParent> list;

}
