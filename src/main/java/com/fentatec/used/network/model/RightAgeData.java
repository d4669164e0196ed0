/*
 * Response model that adds a list of strings, data, to the BaseModel fields.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.List;

public class RightAgeData extends BaseModel {
    public List<String> data;
}
