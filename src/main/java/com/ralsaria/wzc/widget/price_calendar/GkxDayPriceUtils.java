/*
 * Keeps a static list of per-day price entries and finds the entry for a given calendar day.
 * setDayList fills the list from an AveragePriceBean and setDayList2 fills it from raw JSON. Both
 * setters replace the list on each call, and one of them must run before getCurBean can find
 * anything. getCurBean scans the list for an entry with the same year, month and day.
 */
package com.ralsaria.wzc.widget.price_calendar;

import android.text.TextUtils;
import android.util.Log;

import com.ralsaria.wzc.beans.AveragePriceBean;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作GkxDayPriceBean List的工具类
 */
public class GkxDayPriceUtils {
    /**
     * Shared by all callers and replaced, not merged, by each setter. It is null until a setter
     * first runs.
     */
    private static List<GkxDayPriceBean> mGkxDayPriceBeanList;

    /**
     * 设置list 的数据
     */
    public static void setDayList(AveragePriceBean averagePriceBean){
        // A null bean leaves an empty list, so later lookups return null.
        mGkxDayPriceBeanList = new ArrayList<>();
        if(averagePriceBean != null){
            List<AveragePriceBean.DayPriceItemListBean> dayPriceItemList = averagePriceBean.getDayPriceItemList();
            for (int i = 0; i < dayPriceItemList.size(); i++) {
                GkxDayPriceBean gkxDayPriceBean = new GkxDayPriceBean();
                AveragePriceBean.DayPriceItemListBean item = dayPriceItemList.get(i);
                gkxDayPriceBean.setState(item.getState());
                gkxDayPriceBean.setDayPrice(item.getDayPrice());
                String dayStr = item.getDayStr();
                if(!TextUtils.isEmpty(dayStr)){
                    // Expects three dash-separated numbers in year, month, day order, so "12-3-4"
                    // yields year 12, month 3 and day 4. An empty string leaves the date fields
                    // unset.
                    String[] time = dayStr.split("-");
                    gkxDayPriceBean.setYear(Integer.parseInt(time[0]));
                    gkxDayPriceBean.setMonth(Integer.parseInt(time[1]));
                    gkxDayPriceBean.setDay(Integer.parseInt(time[2]));
                }
                mGkxDayPriceBeanList.add(gkxDayPriceBean);
            }
        }
    }
    /**
     * 设置list 的数据
     */
    public static void setDayList2(JSONObject averagePriceBean){
        Log.d("devtag","setDayList2:"+averagePriceBean.toString());
        mGkxDayPriceBeanList = new ArrayList<>();
        // A missing key, or a value that is not an array, gives null and leaves the list empty.
        JSONArray dayPriceItemList = averagePriceBean.optJSONArray("dayPriceItemList");
        if(dayPriceItemList == null){
            return;
        }
        for (int i = 0; i < dayPriceItemList.length(); i++) {
            try {
                GkxDayPriceBean gkxDayPriceBean = new GkxDayPriceBean();
                JSONObject item = (JSONObject) dayPriceItemList.get(i);
                // String.valueOf turns a missing price into the text "null", and optInt gives 0
                // for a missing state.
                gkxDayPriceBean.setDayPrice(String.valueOf(item.opt("dayPrice")));
                gkxDayPriceBean.setState(item.optInt("state"));
                String dayStr = item.optString("dayStr");
                if(!TextUtils.isEmpty(dayStr)){
                    String[] time = dayStr.split("-");
                    gkxDayPriceBean.setYear(Integer.parseInt(time[0]));
                    gkxDayPriceBean.setMonth(Integer.parseInt(time[1]));
                    gkxDayPriceBean.setDay(Integer.parseInt(time[2]));
                }
                mGkxDayPriceBeanList.add(gkxDayPriceBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 根据Calendar  拿到当前GkxDayPriceBean
     * @return
     */
    public static GkxDayPriceBean getCurBean(Calendar calendar){
        if (mGkxDayPriceBeanList != null) {
            GkxDayPriceBean curBean = null;
            for (int i = 0; i < mGkxDayPriceBeanList.size(); i++) {
                curBean = mGkxDayPriceBeanList.get(i);
                // Linear scan; when dates are duplicated, the first entry in list order wins.
                if (calendar.getDay()==curBean.getDay() && calendar.getMonth()==curBean.getMonth() && calendar.getYear() == curBean.getYear()){
                    return curBean;
                }
            }
        }
        // Also reached when no setter has run yet or when no entry matches.
        return null;
    }
}
