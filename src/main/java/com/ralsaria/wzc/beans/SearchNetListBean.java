/*
 * The reply has two levels: data holds one group per district, and each group's stationList holds
 * that district's stations, so a reader walks data first and then each stationList. Either list
 * may be null when the reply omits it.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the return-station search (list): stations grouped by district.
 */
public class SearchNetListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String districtName;
        private List<StationListBean> stationList;

        public String getDistrictName() {
            return districtName;
        }

        public List<StationListBean> getStationList() {
            return stationList;
        }

        public static class StationListBean {
            private String stationId;
            private String stationName;
            private String address;
            /**
             * Distance is text, not a number, so parse it before sorting or comparing stations by
             * it.
             */
            private String distance;

            public String getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
