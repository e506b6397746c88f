/*
 * Each data entry is a station in the requested district, with an id, a name, a text address and a
 * text distance. aaFlag is carried through as a plain string, and with no setters data stays null
 * until the reply is parsed.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /cz/stationsByRid: the stations of a district.
 */
public class StationByRisBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String stationId;
        private String stationName;
        private String baiduAddress;
        private String distance;
        private String aaFlag;

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getBaiduAddress() {
            return baiduAddress;
        }

        public String getDistance() {
            return distance;
        }

        public String getAaFlag() {
            return aaFlag;
        }
    }
}
