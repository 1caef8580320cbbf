/*
 * Models the province-city-county tree. The response holds provinces, each province holds cities,
 * and each city holds counties, with an id and a name at every level. All levels are Serializable,
 * so the whole tree can be passed between components.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区联动数据
 */
public class AddressLinkBean implements Serializable {
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String id;
        private String name;
        private List<CityEntity> city;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CityEntity> getCity() {
            return city;
        }

        public static class CityEntity implements Serializable {
            private String id;
            private String name;
            private List<County> county;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<County> getCounty() {
                return county;
            }

            public static class County implements Serializable {
                /**
                 * County ids are ints while province and city ids are strings, so comparing ids
                 * across levels needs a conversion.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * The county name is the only settable field anywhere in the tree.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
