/**
 * Stand-in backend's system, campaign, location, station and car endpoints (part of the stand-in
 * for the app's backend server), answered from the seeded cities, stations, cars and car models.
 */
package com.ralsaria.wzc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;

import static com.ralsaria.wzc.backend.BackendServer.fail;
import static com.ralsaria.wzc.backend.BackendServer.obj;
import static com.ralsaria.wzc.backend.BackendServer.ok;
import static com.ralsaria.wzc.backend.BackendServer.okMsg;
import static com.ralsaria.wzc.backend.UserApi.money;
import static com.ralsaria.wzc.backend.UserApi.str;

class CarApi {
    private final BackendServer server;
    private final BackendStore store;

    CarApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // system
        server.open("/sys/getServerTime", r -> ok(obj("time", System.currentTimeMillis())));
        server.open("/sys/updateAppVersion", r -> {
            JsonObject v = store.seed.getAsJsonObject("appVersion").deepCopy();
            String apk = "/apk/app-" + str(v, "versionCode") + ".apk";
            store.uploads.computeIfAbsent(apk, k -> updatePackage(str(v, "versionCode"), str(v, "newVersionDesc")));
            v.addProperty("downloadUrl", server.baseUrl + "/files" + apk);
            return ok(v);
        });
        server.open("/sys/getComInfo", r -> {
            JsonObject info = store.seed.getAsJsonObject("comInfo").deepCopy();
            info.addProperty("customServiceUrl", server.baseUrl + "/h5/service");
            // Sent under "data" and "ywxComInfo", the name YwxComInfoResponse reads.
            JsonObject body = BackendServer.envelopeJson(true, BackendServer.OK, "操作成功", info);
            body.add("ywxComInfo", info);
            return BackendServer.json(body);
        });
        server.open("/helpCenter/getHelpPhone", r -> ok(store.seed.get("helpPhone").getAsString()));

        // adverts, navigation, campaigns and coupon bags
        server.open("/campaign/getAppAd", r -> {
            List<String> keys = Arrays.asList(r.p("adKey").replace(" ", "").split(","));
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                if (keys.contains(str(ad, "adiKey")) && (r.p("cityId").isEmpty() || r.p("cityId").equals(str(ad, "cityId")))) {
                    if (str(ad, "adiVal").startsWith("/")) {
                        ad.addProperty("adiVal", server.baseUrl + str(ad, "adiVal"));
                    }
                    list.add(ad);
                }
            }
            return ok(list);
        });
        server.open("/v1/common/v1/getHomeMidNavigation", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("navigation")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (str(item, "jumpUrl").startsWith("/")) {
                    item.addProperty("jumpUrl", server.baseUrl + str(item, "jumpUrl"));
                }
                list.add(item);
            }
            return ok(list);
        });
        server.open("/campaign/getCampaignById", r -> {
            JsonObject c = campaign(r.p("campaignId"));
            return c == null ? fail("ec00300", "活动不存在") : ok(c);
        });
        server.user("/v1/coupon/v1/saveCouponByCampaignId", r -> {
            JsonObject c = campaign(r.p("campaignId"));
            if (c == null) {
                return fail("ec00300", "活动不存在");
            }
            if (BackendStore.claimed(r.account, r.p("campaignId"))) {
                return fail("80004", "您已领取过该优惠券");
            }
            store.addCoupon(r.account, r.p("campaignId"), "活动优惠券", c.get("couponAmount").getAsInt(), str(c, "description"));
            return okMsg("领取成功", null);
        });
        server.user("/v1/coupon/v1/getCouponByCampaignId", r -> {
            if (campaign(r.p("campaignId")) == null) {
                return fail("ec00300", "活动不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : r.account.coupons) {
                if (str(c, "sourceId").equals(r.p("campaignId"))) {
                    list.add(obj("couponsId", str(c, "userCouponId"), "appName", str(c, "appName"), "businessTypeName", "全业务通用",
                            "description", str(c, "description"), "faceAmount", str(c, "faceAmount"), "unit", str(c, "unit"),
                            "startDate", str(c, "startDate"), "endDate", str(c, "endDate"), "operatorNameList", ""));
                }
            }
            return ok(list);
        });
        server.user("/campaign/sharedUrl", r -> campaign(r.p("campaignId")) == null ? fail("ec00300", "活动不存在")
                : ok(obj("shareUrl", server.baseUrl + "/h5/share/" + r.p("campaignId") + "?inviter=" + r.account.id)));
        server.user("/campaign/sharedUrlSend", r -> okMsg("分享成功", null));
        server.open("/v1/activity/v1/getCouponBagActivityList", r -> {
            // receiveType 1: still to claim; 2: the logged-in user has claimed it.
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("couponBags")) {
                JsonObject bag = e.getAsJsonObject().deepCopy();
                bag.addProperty("receiveType", r.account != null && BackendStore.claimed(r.account, str(bag, "actId")) ? 2 : 1);
                list.add(bag);
            }
            return ok(list);
        });
        server.user("/v1/activity/v1/receiveCouponBag", r -> {
            JsonObject bag = byId(store.seed.getAsJsonArray("couponBags"), "actId", r.p("actId"));
            if (bag == null) {
                return fail("ec00301", "券包不存在");
            }
            if (BackendStore.claimed(r.account, r.p("actId"))) {
                return fail("80004", "您已领取过该券包");
            }
            store.addCoupon(r.account, r.p("actId"), str(bag, "actName"), bag.get("price").getAsInt(), str(bag, "remarks"));
            return okMsg("领取成功", null);
        });

        server.user("/coupon/findUserCoupons", r -> {
            // status: 0 usable, 1 used on an order, 2 expired (an unused one past its end date)
            JsonArray list = new JsonArray();
            for (JsonObject c : r.account.coupons) {
                JsonObject coupon = c.deepCopy();
                if ("0".equals(str(c, "status")) && Times.parse(str(c, "endDate"), Long.MAX_VALUE) < System.currentTimeMillis()) {
                    coupon.addProperty("status", "2");
                }
                list.add(coupon);
            }
            return ok(list);
        });
        server.user("/coupon/findCouponNum", r -> ok(r.account.coupons.size()));

        // cities and locations
        server.open("/location/cityList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.cities) {
                list.add(obj("cityId", str(c, "cityId"), "cityName", str(c, "cityName"), "initial", str(c, "initial"),
                        "latitude", str(c, "latitude"), "longitude", str(c, "longitude")));
            }
            return ok(list);
        });
        server.open("/location/cityInfo", r -> {
            JsonObject city = store.nearestCity(r.d("latitude"), r.d("longitude"));
            return city == null ? fail("ec00200", "定位失败") : ok(obj("cityId", str(city, "cityId"), "cityName", str(city, "cityName")));
        });
        server.open("/location/districtInfo", r -> {
            JsonObject city = store.nearestCity(r.d("latitude"), r.d("longitude"));
            return city == null ? fail("ec00200", "定位失败") : ok(obj("cityId", str(city, "cityId"), "districts", city.get("districts")));
        });
        server.open("/location/allCityList", r -> ok(provinces()));
        server.open("/cz/regionList", r -> {
            JsonObject city = store.city(r.p("cityId"));
            JsonArray list = new JsonArray();
            if (city != null) {
                for (JsonElement d : city.getAsJsonArray("districts")) {
                    list.add(obj("districtId", str(d.getAsJsonObject(), "districtId"),
                            "districtName", str(d.getAsJsonObject(), "districtName"), "cityId", str(city, "cityId")));
                }
            }
            return ok(list);
        });
        server.open("/v1/hotAddress/getHotAddressList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("hotAddresses")) {
                if (str(e.getAsJsonObject(), "cityId").equals(r.p("cityId"))) {
                    list.add(e);
                }
            }
            return ok(list);
        });

        // stations
        server.open("/car/findCompanyStation", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : nearby(r)) {
                list.add(obj("stationId", str(s, "stationId"), "stationName", str(s, "stationName"),
                        "baiduLatitude", str(s, "latitude"), "baiduLongitude", str(s, "longitude"),
                        "avaliableCarNum", freeCars(str(s, "stationId")).size(), "distance", distance(r, s)));
            }
            return ok(list);
        });
        server.open("/v1/car/immediately/v1/getNearbyStationByLocation", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : nearby(r)) {
                list.add(obj("stationId", str(s, "stationId"), "stationName", str(s, "stationName"),
                        "stationAddress", str(s, "address"), "baiduLatitude", str(s, "latitude"), "baiduLongitude", str(s, "longitude"),
                        "avaliableCarNum", freeCars(str(s, "stationId")).size(), "distance", distance(r, s)));
            }
            return ok(obj("stationModelVOList", list));
        });
        server.open("/location/stationDetail", r -> {
            JsonObject s = store.station(r.p("stationId"));
            if (s == null) {
                return fail("ec00201", "网点不存在");
            }
            JsonArray fences = new JsonArray();
            fences.add(obj("type", 2, "radius", s.get("radius").getAsInt(),
                    "coordVOs", Arrays.asList(obj("lat", s.get("latitude").getAsDouble(), "lng", s.get("longitude").getAsDouble()))));
            return ok(obj("stationId", str(s, "stationId"), "stationName", str(s, "stationName"), "address", str(s, "address"),
                    "latitude", s.get("latitude").getAsDouble(), "longitude", s.get("longitude").getAsDouble(),
                    "openingHours", str(s, "openingHours"), "closingHours", str(s, "closingHours"),
                    "pictureList", Arrays.asList(server.baseUrl + "/files/stations/" + str(s, "stationId") + "_1.jpg",
                            server.baseUrl + "/files/stations/" + str(s, "stationId") + "_2.jpg"), "appEnclosureVoList", fences));
        });
        server.open("/location/availableParkingNum", r -> {
            JsonObject s = store.station(r.p("stationId"));
            return s == null ? fail("ec00201", "网点不存在") : ok(obj("availableParkingNum", freeParking(s),
                    "parkExpenses", str(s, "parkExpenses")));
        });
        server.open("/location/returnCarStat", r -> ok(returnStations(r, true)));
        server.open("/location/returnCarStatByCityId", r -> ok(returnStations(r, false)));
        server.open("/location/returnCarStatRegionList", r -> ok(byDistrict(r)));
        server.open("/location/returnCarStatRegionListByCityId", r -> ok(byDistrict(r)));
        server.open("/cz/stationsByRid", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : store.stations) {
                if (str(s, "districtId").equals(r.p("rId"))) {
                    list.add(obj("stationId", str(s, "stationId"), "stationName", str(s, "stationName"),
                            "baiduAddress", str(s, "address"), "distance", distance(r, s),
                            "aaFlag", str(s, "stationId").equals(r.p("takeStationId")) ? 1 : 0));
                }
            }
            return ok(list);
        });
        server.open("/cz/bookAmount", r -> {
            List<JsonObject> near = nearby(r);
            if (near.isEmpty()) {
                return fail("ec00202", "附近暂无可服务的网点");
            }
            JsonObject s = near.get(0);
            // Delivery fee: 10 yuan a started kilometre from the nearest station.
            double km = Math.ceil(distance(r, s) / 1000);
            return ok(obj("amount", money(km * 10), "stationId", str(s, "stationId")));
        });

        // cars
        server.open("/car/findCarsByStationIdV2", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject car : freeCars(r.p("stationId"))) {
                list.add(carItem(car));
            }
            return ok(list);
        });
        server.open("/v1/car/immediately/v1/getCarListByStationId", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject car : freeCars(r.p("stationId"))) {
                list.add(carItem(car));
            }
            return ok(obj("carModelVOList", list));
        });
        server.open("/car/hr/newCarDetail", r -> {
            JsonObject car = store.car(r.p("carId"));
            if (car == null) {
                return fail("ec00203", "车辆不存在");
            }
            JsonObject m = store.model(str(car, "carTypeId"));
            JsonObject s = store.station(str(car, "stationId"));
            // here the template lists the deposit waivers, and the car carries its licence photo
            JsonObject price = timePrice(m);
            JsonArray waivers = new JsonArray();
            waivers.add(price.remove("noCarDepositList"));
            price.add("noCarDepositList", waivers);
            JsonObject info = carInfo(car, m);
            info.addProperty("certificatePic", server.baseUrl + "/files/certificate/" + str(car, "carId") + ".jpg");
            return ok(obj("carId", str(car, "carId"), "stationId", str(s, "stationId"), "stationName", str(s, "stationName"),
                    "latitude", str(s, "latitude"), "longitude", str(s, "longitude"), "pickCarAddress", str(s, "address"),
                    "pickCarStationName", str(s, "stationName"), "returnStationNum", store.stations.size(),
                    "carInfo", info, "priceTemplate", price, "companyContact", store.seed.get("helpPhone").getAsString()));
        });
        server.open("/v1/order/immediately/v1/getBeforeOrderCostDetails", r -> {
            JsonObject car = store.car(r.p("carId"));
            if (car == null) {
                return fail("ec00203", "车辆不存在");
            }
            JsonObject m = store.model(str(car, "carTypeId"));
            JsonObject details = carInfo(car, m);
            details.addProperty("companyBrand", "");
            return ok(obj("carId", str(car, "carId"), "immediatelyCarTypeDetailsModelVO", details,
                    "immediatelyPriceTemplateNewAppVO", timePrice(m),
                    "immediatePriceTemplateDailyRentAppVO", obj("maxDay", 30, "cartypeId", str(m, "carTypeId"),
                            "yj", money(m.get("carDeposit").getAsDouble()), "isFee", m.get("isFee").getAsInt(),
                            "ptsId", OrderApi.ptsId(str(m, "carTypeId"), str(car, "stationId")), "templateName", "日租",
                            "dayPrice", money(m.get("dayPrice").getAsDouble()), "isOnline", 1, "crudeOilReturn", 0,
                            "overtimeOrderShowDetailVO", obj("str", OrderApi.overtimeText(store)))));
        });
        server.open("/v1/order/immediately/v1/getPriceCalendarList", r -> {
            JsonObject car = store.car(r.p("carId"));
            JsonObject m = car == null ? store.model(OrderApi.modelOfPts(r.p("ptsId"))) : store.model(str(car, "carTypeId"));
            if (m == null) {
                return fail("ec00203", "车型不存在");
            }
            // One calendar entry a day from today at the day price for that many days (AveragePriceBean's names).
            int days = Math.max(1, r.i("dayNum", 1));
            double price = dayLeasePrice(m, days);
            JsonArray calendar = new JsonArray();
            for (int i = 0; i < days; i++) {
                long day = System.currentTimeMillis() + i * 24L * 3600 * 1000;
                calendar.add(obj("dayStr", Times.format(day).substring(0, 10), "dayPrice", money(price), "state", 1));
            }
            return ok(obj("avgDayPrice", money(price), "totalPrice", money(price * days), "appOrderPriceCalendarItems", calendar));
        });
        server.open("/car/getFilterParams", r -> ok(filterParams()));
        server.open("/v1/car/getCarTypeListByCityId", this::carModels);

        // monthly rent
        server.open("/v1/car/super/v1/getSuperCarTypeList", r -> {
            Map<String, JsonArray> byClass = new LinkedHashMap<>();
            for (JsonObject m : store.models) {
                byClass.computeIfAbsent(str(m, "carClass"), k -> new JsonArray()).add(obj("carTypeId", str(m, "carTypeId"),
                        "comCarTypeName", str(m, "comCarTypeName"), "price", str(m, "monthPrice"), "smallImg", ""));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byClass.entrySet()) {
                list.add(obj("carClassName", e.getKey(), "superComCarTypeModelVOS", e.getValue()));
            }
            return ok(obj("superModel", list));
        });
        server.open("/v1/order/super/v1/addOrder", r -> {
            JsonObject contact = r.json.getAsJsonObject("orderSuperMouthContactsDTO");
            if (contact == null || str(contact, "name").isEmpty() || !str(contact, "mobile").matches("1\\d{10}")) {
                return fail("ec00400", "请填写联系人姓名和正确的手机号");
            }
            if (r.json.getAsJsonArray("carTypeIdList") == null) {
                return fail("ec00401", "请选择车型");
            }
            store.monthlyRequests.add(r.json);
            return okMsg("提交成功，客户经理将尽快与您联系", null);
        });
        server.open("/cz/subDemand", r -> {
            if (!r.p("phone").matches("1\\d{10}") || r.p("contacts").isEmpty()) {
                return fail("ec00400", "请填写联系人和正确的手机号");
            }
            String sent = store.smsCodes.get(r.p("phone"));
            if (sent == null || !sent.equals(r.p("code"))) {
                return fail("ec00003", "验证码错误");
            }
            store.smsCodes.remove(r.p("phone"));
            store.clues.add(obj("type", r.p("type"), "cityId", r.p("cityId"), "company", r.p("company"),
                    "contacts", r.p("contacts"), "phone", r.p("phone"), "remarks", r.p("remarks")));
            return okMsg("提交成功", null);
        });
    }

    // ------------------------------------------------------------------ campaign

    private JsonObject campaign(String campaignId) {
        for (JsonElement e : store.seed.getAsJsonArray("campaigns")) {
            if (str(e.getAsJsonObject(), "campaignId").equals(campaignId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, String key, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ places

    private JsonArray provinces() {
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        for (JsonObject c : store.cities) {
            JsonObject p = provinces.computeIfAbsent(str(c, "provinceId"), k -> obj("provinceId", k,
                    "provinceName", str(c, "provinceName"), "scities", new JsonArray()));
            p.getAsJsonArray("scities").add(obj("cityId", str(c, "cityId"), "cityName", str(c, "cityName"),
                    "districts", c.get("districts")));
        }
        JsonArray list = new JsonArray();
        provinces.values().forEach(list::add);
        return list;
    }

    /** Metres from the request's point to the station; 0 without a point. */
    static double distance(BackendServer.Req r, JsonObject s) {
        double lat = r.d("latitude");
        double lng = r.d("longitude");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return 0;
        }
        return Math.round(Geo.meters(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()));
    }

    /** Stations of the request's cityId (or of the city nearest its point), nearest first. */
    private List<JsonObject> nearby(BackendServer.Req r) {
        String cityId = r.p("cityId");
        if (cityId.isEmpty()) {
            JsonObject city = store.nearestCity(r.d("latitude"), r.d("longitude"));
            cityId = city == null ? "" : str(city, "cityId");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.stations) {
            if (cityId.isEmpty() || str(s, "cityId").equals(cityId)) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingDouble(s -> distance(r, s)));
        return list;
    }

    /** Cars standing at the station and not taken by an open order. */
    List<JsonObject> freeCars(String stationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject car : store.cars) {
            if (str(car, "stationId").equals(stationId) && OrderApi.openOrderOfCar(store, str(car, "carId")) == null) {
                list.add(car);
            }
        }
        return list;
    }

    private int freeParking(JsonObject s) {
        int parked = 0;
        for (JsonObject car : store.cars) {
            if (str(car, "stationId").equals(str(s, "stationId"))) {
                parked++;
            }
        }
        return Math.max(0, s.get("parkingTotal").getAsInt() - parked);
    }

    private JsonArray returnStations(BackendServer.Req r, boolean byName) {
        JsonArray list = new JsonArray();
        // The app sends a name it never set as the text "null": no name.
        String name = "null".equals(r.p("name")) ? "" : r.p("name");
        for (JsonObject s : nearby(r)) {
            if (byName && !name.isEmpty() && !str(s, "stationName").contains(name)) {
                continue;
            }
            int free = freeParking(s);
            list.add(obj("stationId", str(s, "stationId"), "stationName", str(s, "stationName"), "category", 1,
                    "latitude", s.get("latitude").getAsDouble(), "longitude", s.get("longitude").getAsDouble(),
                    "baiduLatitude", str(s, "latitude"), "baiduLongitude", str(s, "longitude"),
                    "avaliableParkingNum", free, "overtopParkingNum", 0,
                    "avaliableCarNum", freeCars(str(s, "stationId")).size(), "distance", distance(r, s)));
        }
        if (!byName) {
            return list;
        }
        // This list is asked for page by page from pageNum 1.
        JsonArray page = new JsonArray();
        int rows = Math.max(1, r.i("rows", 10));
        int from = (Math.max(1, r.i("pageNum", 1)) - 1) * rows;
        for (int i = from; i < Math.min(list.size(), from + rows); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private JsonArray byDistrict(BackendServer.Req r) {
        JsonArray list = new JsonArray();
        List<JsonObject> near = nearby(r);
        JsonObject city = near.isEmpty() ? null : store.city(str(near.get(0), "cityId"));
        if (city == null) {
            return list;
        }
        for (JsonElement d : city.getAsJsonArray("districts")) {
            JsonArray stations = new JsonArray();
            for (JsonObject s : near) {
                if (str(s, "districtId").equals(str(d.getAsJsonObject(), "districtId"))) {
                    stations.add(obj("stationId", str(s, "stationId"), "stationName", str(s, "stationName"),
                            "address", str(s, "address"), "distance", distance(r, s)));
                }
            }
            if (stations.size() > 0) {
                list.add(obj("districtName", str(d.getAsJsonObject(), "districtName"), "stationList", stations));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ cars and models

    /** A car as the car lists show it (CarsBean.Car). */
    private JsonObject carItem(JsonObject car) {
        JsonObject m = store.model(str(car, "carTypeId"));
        return obj("carId", str(car, "carId"), "license", str(car, "license"), "brandName", str(m, "brandName"),
                "seriesName", str(m, "seriesName"), "carPic", "", "logoPic", "",
                "electricPercent", str(car, "electricPercent"), "electrombile", str(m, "electrombile"),
                "mileLeft", str(car, "mileLeft"), "sweptVolume", str(m, "outVolume"),
                "supportContent", "分时 " + str(m, "minutePrice") + "元/分钟 日租 " + str(m, "dayPrice") + "元/天", "supportType", "3");
    }

    static JsonObject carInfo(JsonObject car, JsonObject m) {
        return obj("license", str(car, "license"), "carName", str(m, "comCarTypeName"), "brandName", str(m, "brandName"),
                "seriesName", str(m, "seriesName"), "electricPercent", str(car, "electricPercent"),
                "power", str(m, "electrombile"), "mileLeft", str(car, "mileLeft"), "carPic", "",
                "transmission", str(m, "atm"), "sweptVolume", str(m, "outVolume"), "capacity", str(m, "seatsNum"));
    }

    /** The time-lease price template of a model. */
    private static JsonObject timePrice(JsonObject m) {
        return obj("carDeposit", money(m.get("carDeposit").getAsDouble()), "startingPrice", "0", "startTime", "0",
                "startingMileage", "0", "mileagePrice", money(m.get("mileagePrice").getAsDouble()),
                "durationPrice", money(m.get("minutePrice").getAsDouble()), "cappedPrice", money(m.get("dayPrice").getAsDouble()),
                "longestTime", "24", "isOnline", 1, "crudeOilReturn", 0, "unitCharging", 0, "dayMile", 0,
                "noCarDepositList", obj("type", "1", "isFee", m.get("isFee").getAsInt()), "comboInfoList", timeCombos(m));
    }

    /** The day price of a day lease of that many days: 10% off from 3 days, 20% off from 7. */
    static double dayLeasePrice(JsonObject m, int days) {
        double rate = days >= 7 ? 0.8 : days >= 3 ? 0.9 : 1;
        return Math.round(m.get("dayPrice").getAsDouble() * rate * 100) / 100.0;
    }

    /** The time packages of a model: 4 hours at 80% of the minute price, paid before use. */
    static JsonArray timeCombos(JsonObject m) {
        JsonArray combos = new JsonArray();
        combos.add(obj("comboId", str(m, "carTypeId") + "-4h", "comboName", "4小时套餐", "type", 1, "durationVal", "4",
                "cappedMileage", "80", "price", money(Math.round(m.get("minutePrice").getAsDouble() * 240 * 0.8)),
                "description", "4小时内含80公里"));
        return combos;
    }

    /** The "more" filters under the names the app keys them by (MoreFilterContentAdapter), with the ids itemModel sends. */
    private JsonArray filterParams() {
        JsonArray power = new JsonArray();
        power.add(obj("id", "1", "name", "纯电动"));
        power.add(obj("id", "0", "name", "燃油"));
        JsonArray gears = new JsonArray();
        JsonArray seats = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject m : store.models) {
            if (!seen.contains("atm" + str(m, "atm"))) {
                seen.add("atm" + str(m, "atm"));
                gears.add(obj("id", atmId(m), "name", str(m, "atm")));
            }
            if (!seen.contains("seats" + str(m, "seatsNum"))) {
                seen.add("seats" + str(m, "seatsNum"));
                seats.add(obj("id", str(m, "seatsNum"), "name", str(m, "seatsNum") + "座"));
            }
        }
        JsonArray list = new JsonArray();
        list.add(obj("filterName", "动力类型", "paramList", power));
        list.add(obj("filterName", "变速箱", "paramList", gears));
        list.add(obj("filterName", "座位数", "paramList", seats));
        return list;
    }

    private static String atmId(JsonObject m) {
        return "自动挡".equals(str(m, "atm")) ? "1" : "2";
    }

    /** Car models with cars in the city, priced for the requested number of days. */
    private MockResponse carModels(BackendServer.Req r) {
        String cityId = r.p("cityId");
        int days = Math.max(1, r.i("dayNum", 1));
        JsonArray brands = new JsonArray();
        JsonArray types = new JsonArray();
        JsonArray models = new JsonArray();
        List<String> brandIds = new ArrayList<>();
        List<String> classIds = new ArrayList<>();
        for (JsonObject m : store.models) {
            JsonArray stationModels = new JsonArray();
            for (JsonObject s : store.stations) {
                if (!str(s, "cityId").equals(cityId)) {
                    continue;
                }
                boolean hasCar = false;
                for (JsonObject car : freeCars(str(s, "stationId"))) {
                    hasCar |= str(car, "carTypeId").equals(str(m, "carTypeId"));
                }
                if (hasCar) {
                    stationModels.add(stationModel(m, s, days, r));
                }
            }
            if (stationModels.size() == 0) {
                continue;
            }
            double day = m.get("dayPrice").getAsDouble();
            models.add(obj("carTypeId", str(m, "carTypeId"), "brandId", str(m, "brandId"), "seriesId", str(m, "seriesId"),
                    "avgDayPrice", money(day), "totalPrice", money(day * days), "isFee", m.get("isFee").getAsInt(), "stationCount", stationModels.size(),
                    "carItemModel", itemModel(m), "stationModel", stationModels));
            if (!brandIds.contains(str(m, "brandId"))) {
                brandIds.add(str(m, "brandId"));
                brands.add(obj("brandName", str(m, "brandName"), "logoImg", "",
                        "cseriesList", Arrays.asList(obj("seriesId", str(m, "seriesId"), "seriesName", str(m, "seriesName")))));
            }
            if (!classIds.contains(str(m, "carClassId"))) {
                classIds.add(str(m, "carClassId"));
                types.add(obj("carClassId", str(m, "carClassId"), "carClassName", str(m, "carClass"), "startPrice", money(day)));
            }
        }
        JsonArray tags = new JsonArray();
        tags.add(obj("name", "新能源", "type", 1));
        tags.add(obj("name", "自动挡", "type", 2));
        return ok(obj("brandCarsList", brands, "carTypeModelList", types, "comCarModelList", models,
                "quotationListFilterModelVOS", tags));
    }

    private static JsonObject itemModel(JsonObject m) {
        return obj("atm", str(m, "atm"), "carClass", str(m, "carClass"), "carClassId", m.get("carClassId").getAsInt(),
                "comCarTypeName", str(m, "comCarTypeName"), "comCarTypeStyle", str(m, "comCarTypeStyle"),
                "outType", str(m, "outType"), "outVolume", str(m, "outVolume"), "seatsNum", str(m, "seatsNum"),
                "smallImg", "", "electrombile", "1".equals(str(m, "electrombile")) ? "纯电动" : "燃油",
                "electrombileId", str(m, "electrombile"), "atmId", atmId(m), "seatsNumId", str(m, "seatsNum"),
                "carLabelIdList", Arrays.asList(str(m, "carClassId")));
    }

    private JsonObject stationModel(JsonObject m, JsonObject s, int days, BackendServer.Req r) {
        double day = m.get("dayPrice").getAsDouble();
        double lat = r.d("pickCarLatitude");
        double lng = r.d("pickCarLongitude");
        String km = Double.isNaN(lat) || Double.isNaN(lng) ? "0"
                : String.format("%.1f", Geo.meters(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) / 1000);
        return obj("ptsId", OrderApi.ptsId(str(m, "carTypeId"), str(s, "stationId")), "carTypeId", str(m, "carTypeId"),
                "stationId", str(s, "stationId"), "stationName", str(s, "stationName"),
                "backStationId", str(s, "stationId"), "backStationName", str(s, "stationName"),
                "avgDayPrice", money(day), "totalPrice", money(day * days), "distance", km, "isFee", m.get("isFee").getAsInt(),
                "openingHours", str(s, "openingHours"), "closiongHours", str(s, "closingHours"),
                "operatorShortName", "自营", "operatorBrandName", "自营", "templateName", "日租",
                "filterTypeList", filterTypes(m), "carItemModel", itemModel(m));
    }

    /** The tags (quotationListFilterModelVOS) a station's offer of the model answers to: 1 new energy, 2 automatic. */
    private static JsonArray filterTypes(JsonObject m) {
        JsonArray types = new JsonArray();
        if ("1".equals(str(m, "electrombile"))) {
            types.add(1);
        }
        if ("1".equals(atmId(m))) {
            types.add(2);
        }
        return types;
    }

    /**
     * The offered update's download: a package archive naming its version, not signed as the
     * installed app is (no build of the app can be had here), so the app's signature check refuses it.
     */
    private static byte[] updatePackage(String versionCode, String description) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("versionCode=" + versionCode + "\n" + description + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
