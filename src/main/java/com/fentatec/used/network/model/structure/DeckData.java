/*
 * Generic response wrapper that exposes a single payload of type T through a read-only getter.
 */
package com.fentatec.used.network.model.structure;

import com.rxjava.rxlibrary.model.BaseModel;

public class DeckData<T> extends BaseModel {
    private T data;

    public T getData() {
        return data;
    }
}
