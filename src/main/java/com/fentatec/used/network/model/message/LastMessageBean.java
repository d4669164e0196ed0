/*
 * Response model with the latest notice, a list of announcements, and the latest order and product
 * messages.
 */
package com.fentatec.used.network.model.message;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.List;

public class LastMessageBean extends BaseModel {

    public SystemMessage notice;

    public List<NormalMessage> announcement;

    public NormalMessage order;

    public NormalMessage product;

}
