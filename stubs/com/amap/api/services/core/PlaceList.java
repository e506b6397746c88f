package com.amap.api.services.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in helper (not part of the AMap SDK): the places the search stand-ins answer from, read
 * once from places.txt ("name|lat|lng|city|address" lines, # for comments) next to this class on
 * the class path, or else from stubs/com/amap/api/services/core/places.txt under the working
 * directory. Also the distance and city matching the searches share.
 */
public final class PlaceList {

    private static final String FILE = "stubs/com/amap/api/services/core/places.txt";
    private static final double EARTH_RADIUS = 6378137.0;
    private static List<Place> places;

    /**
     * One place of the list.
     */
    public static final class Place {
        public final String name;
        public final double latitude;
        public final double longitude;
        public final String city;
        public final String address;

        Place(String name, double latitude, double longitude, String city, String address) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.address = address;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }

        /**
         * Whether the keyword occurs in the name or address; an empty keyword matches every place.
         */
        public boolean matches(String keyword) {
            return keyword == null || keyword.isEmpty() || name.contains(keyword) || address.contains(keyword);
        }
    }

    private PlaceList() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = open();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\\|");
                    list.add(new Place(f[0], Double.parseDouble(f[1]), Double.parseDouble(f[2]), f[3], f[4]));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the AMap stand-in places", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    private static InputStream open() throws IOException {
        InputStream in = PlaceList.class.getResourceAsStream("places.txt");
        return in != null ? in : new FileInputStream(FILE);
    }

    /**
     * Great-circle distance in metres (haversine on the WGS-84 equatorial radius).
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Whether two city names name the same city, ignoring a trailing "市" ("上海" = "上海市").
     */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && !a.isEmpty() && cityKey(a).equals(cityKey(b));
    }

    private static String cityKey(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /**
     * The places matching the keyword, those in the city first (only those with cityLimit).
     */
    public static List<Place> search(String keyword, String city, boolean cityLimit) {
        List<Place> inCity = new ArrayList<>();
        List<Place> others = new ArrayList<>();
        for (Place place : all()) {
            if (!place.matches(keyword)) {
                continue;
            }
            if (city == null || city.isEmpty() || sameCity(place.city, city)) {
                inCity.add(place);
            } else if (!cityLimit) {
                others.add(place);
            }
        }
        inCity.addAll(others);
        return inCity;
    }

    /**
     * The place closest to the point, or null for an empty list.
     */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = distance(latitude, longitude, place.latitude, place.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }
}
