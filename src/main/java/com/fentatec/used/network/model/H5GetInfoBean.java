/*
 * Response model that adds one raw string, data, to the BaseModel fields.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

public class H5GetInfoBean extends BaseModel {

    public String data;
}
