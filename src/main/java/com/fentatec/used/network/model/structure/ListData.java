/*
 * Wraps a response whose payload is a list under data. getData returns that list as it is held.
 */
package com.fentatec.used.network.model.structure;

import java.util.List;

/**
 * 列表数据
 */
public class ListData<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
