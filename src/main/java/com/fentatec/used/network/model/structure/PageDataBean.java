/*
 * Wraps one page of results: the current_page number and that page's list in data.
 */
package com.fentatec.used.network.model.structure;

import java.util.List;

/**
 * 分页数据: 当前页码与本页数据
 */
public class PageDataBean<T> {

    /**
     * current_page is an int and stays 0 when it is not filled.
     */
    private int current_page;
    private List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<T> getData() {
        return data;
    }
}
