package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's PoiSearch. It answers from the stand-in places: those whose
 * name or address holds the keyword (every place for an empty keyword), the query city's first;
 * with a bound, only those within its radius, nearest first when it asks so. The POI types are
 * not known for the places and are not used. Pages count from 0, as the app's comments say. The
 * page reaches the listener on the main looper with code 1000.
 */
public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * Keyword, POI types ("|"-separated) and city of a search, with the page wanted.
     */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * A circle around a point, radius in metres.
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = isDistanceSort;
        }

        private double distanceTo(PlaceList.Place place) {
            return PlaceList.distance(center.getLatitude(), center.getLongitude(), place.latitude, place.longitude);
        }
    }

    /**
     * The context is not used here, because results come from the place list and not from the AMap
     * service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs at once on the calling thread, and only the callback is posted; AMap
     * searches on a worker thread.
     */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query, search());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PlaceList.Place> found = PlaceList.search(query.keyword, query.city, false);
        if (bound != null) {
            final SearchBound b = bound;
            found.removeIf(place -> b.distanceTo(place) > b.radius);
            if (b.distanceSort) {
                found.sort((x, y) -> Double.compare(b.distanceTo(x), b.distanceTo(y)));
            }
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            PlaceList.Place place = found.get(i);
            page.add(new PoiItem(place.point(), place.name, place.address));
        }
        return page;
    }
}
