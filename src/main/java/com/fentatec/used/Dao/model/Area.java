/*
 * ActiveAndroid row for one area in the Area table, storing the server id as mid with name,
 * numeric adcode and citycode.
 */
package com.fentatec.used.Dao.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Area")
public class Area extends Model implements Serializable {

    @Column(name = "mid")
    public String mid;
    @Column(name = "name")
    public String name;
    @Column(name = "adcode")
    public int adcode;
    @Column(name = "citycode")
    public String citycode;

    /**
     * No-argument constructor that ActiveAndroid uses to build rows it loads.
     */
    public Area(){

    }

    public Area(String id, String name, int adcode, String citycode) {
        this.name = name;
        this.mid = id;
        this.adcode = adcode;
        this.citycode = citycode;
    }
}
