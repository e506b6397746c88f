/*
 * Models a three-level tree: provinces hold cities in scities, and cities hold districts, each
 * level with an id and a name. A lookup walks it by index as
 * data.get(p).getScities().get(c).getDistricts().get(d); any level's list can be null when the
 * reply omits it, so each step needs a check.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /location/allCityList: provinces, their cities and their districts (address picker).
 */
public class DistrictBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String provinceId;
        private String provinceName;
        private List<ScitiesBean> scities;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<ScitiesBean> getScities() {
            return scities;
        }

        public static class ScitiesBean {
            private String cityId;
            private String cityName;
            /**
             * Leaf level of the tree; DistrictsBean has no child list.
             */
            private List<DistrictsBean> districts;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public List<DistrictsBean> getDistricts() {
                return districts;
            }

            public static class DistrictsBean {
                private String districtId;
                private String districtName;

                public String getDistrictId() {
                    return districtId;
                }

                public String getDistrictName() {
                    return districtName;
                }
            }
        }
    }
}
