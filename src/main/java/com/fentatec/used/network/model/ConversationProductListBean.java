/*
 * Response model that adds a list of ConversationProductBean entries to the BaseModel fields.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.List;

public class ConversationProductListBean extends BaseModel {

    public List<ConversationProductBean> data;
}
