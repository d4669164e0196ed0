/*
 * Describes an express company with a numeric id, name, picture and phone. It is Serializable.
 */
package com.fentatec.used.network.model;

import java.io.Serializable;

/**
 * 快递公司
 */
public class ExpressComBean implements Serializable {

    private int id;
    private String name;
    private String pic;
    private String phone;

    public int getId() {
        return id;
    }

    /**
     * id and name are the only fields with setters, so a company can be built in code from a
     * chosen id and name.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public String getPhone() {
        return phone;
    }
}
