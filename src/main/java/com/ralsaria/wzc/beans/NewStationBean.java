/*
 * Nests stations as data, then stationModelVOList, then StationBean entries, each with id, name,
 * address, a point as text, a free car count and a distance. StationBean sits directly in
 * NewStationBean rather than inside DataBean, so other code names it as
 * NewStationBean.StationBean.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the nearby-station search (home map).
 */
public class NewStationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StationBean> stationModelVOList;

        public List<StationBean> getStationModelVOList() {
            return stationModelVOList;
        }
    }

    /**
     * One station marker of the home map.
     */
    public static class StationBean {
        private String stationId;
        private String stationName;
        private String stationAddress;
        private String baiduLatitude;
        private String baiduLongitude;
        private int avaliableCarNum;
        /** Metres, as text. */
        private String distance;

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public String getBaiduLatitude() {
            return baiduLatitude;
        }

        public String getBaiduLongitude() {
            return baiduLongitude;
        }

        public int getAvaliableCarNum() {
            return avaliableCarNum;
        }

        public String getDistance() {
            return distance;
        }
    }
}
