/*
 * Holds a timestamp and a list of area entries, where each AreaBean pairs a string id and name
 * with an integer adcode and a string citycode.
 */
package com.fentatec.used.network.model;

import java.util.List;

public class AreaData {

    public long timeStamp;

    public List<AreaBean> area;

    public static class AreaBean {
        /**
         * The no-argument constructor lets a parser create an empty entry and fill its public
         * fields afterwards.
         */
        public AreaBean(){}

        public AreaBean(String id, String name, int adcode, String citycode) {
            this.id = id;
            this.name = name;
            this.adcode = adcode;
            this.citycode = citycode;
        }

        public String id;
        public String name;
        public int adcode;
        public String citycode;
    }

}
