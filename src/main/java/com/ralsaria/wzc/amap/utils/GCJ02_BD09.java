/*
 * Converts a longitude/latitude pair between two shifted coordinate forms and returns the result
 * as a Gps holder. gcj02_To_Bd09 perturbs the point's radius and angle, then adds fixed offsets.
 * bd09_To_Gcj02 removes the offsets first and subtracts perturbations computed from the shifted
 * point, so a round trip comes close but is not exact.
 */
package com.ralsaria.wzc.amap.utils;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class GCJ02_BD09 {

    public static double pi = (3.14159265358979324 * 3000.0) / 180.0;

    public static Gps gcj02_To_Bd09(double lng, double lat) {
        double z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * pi);
        double theta = atan2(lat, lng) + 0.000003 * cos(lng * pi);
        double tempLon = z * cos(theta) + 0.0065;
        double tempLat = z * sin(theta) + 0.006;
        return new Gps(tempLon, tempLat);
    }

    public static Gps bd09_To_Gcj02(double lng, double lat) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * pi);
        double theta = atan2(y, x) - 0.000003 * cos(x * pi);
        double temp_lon = z * cos(theta);
        double temp_lat = z * sin(theta);
        return new Gps(temp_lon, temp_lat);
    }

    public static class Gps {
        public double lat, lon;

        /**
         * Takes longitude first, matching the argument order of both converters.
         */
        public Gps(double lon, double lat) {
            this.lat = lat;
            this.lon = lon;
        }
    }
}
