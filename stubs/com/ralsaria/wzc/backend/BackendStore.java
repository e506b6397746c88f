/**
 * Stand-in backend's memory (part of the stand-in for the app's backend server): the seeded
 * cities, stations, cars and car models read from seed.json, and what the app sends (users and
 * their sessions, SMS codes, identity photos, addresses, invoice titles, invoices, orders,
 * comments, uploads, balance and deposit).
 */
package com.ralsaria.wzc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendStore {
    /** Seed data as read from seed.json. */
    final JsonObject seed;
    final List<JsonObject> cities = new ArrayList<>();
    final List<JsonObject> stations = new ArrayList<>();
    final List<JsonObject> cars = new ArrayList<>();
    final List<JsonObject> models = new ArrayList<>();

    final Map<String, Account> accounts = new LinkedHashMap<>();          // by phone
    final Map<String, String> smsCodes = new HashMap<>();                 // phone -> last code sent
    final Map<String, byte[]> uploads = new HashMap<>();                  // relative path -> bytes
    final List<JsonObject> orders = new ArrayList<>();                    // newest first
    final List<JsonObject> renewals = new ArrayList<>();
    final List<JsonObject> clues = new ArrayList<>();
    final List<JsonObject> monthlyRequests = new ArrayList<>();
    /** WeChat / Alipay ids already answered with a bound phone: such a phone may log in with source 99. */
    final Map<String, String> thirdPartyPhones = new HashMap<>();
    private int sequence = 1000;

    BackendStore() {
        try (Reader reader = new InputStreamReader(BackendStore.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found beside BackendStore on the class path", e);
        }
        addAll(cities, seed.getAsJsonArray("cities"));
        addAll(stations, seed.getAsJsonArray("stations"));
        addAll(cars, seed.getAsJsonArray("cars"));
        addAll(models, seed.getAsJsonArray("carModels"));
        // already verified users, with the name and ID number their review recorded
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject info = e.getAsJsonObject().deepCopy();
            Account a = new Account(nextId(), info.remove("phone").getAsString());
            info.entrySet().forEach(field -> a.info.add(field.getKey(), field.getValue()));
            accounts.put(a.phone, a);
        }
    }

    private static void addAll(List<JsonObject> to, JsonArray from) {
        for (JsonElement e : from) {
            to.add(e.getAsJsonObject());
        }
    }

    /** A user of the app, created on first login with a phone number. */
    public static final class Account {
        final String id;
        String phone;
        String loginToken;
        String loginToken2;
        String unionid = "";
        String alipayUserid = "";
        boolean wechatBound;
        /** The UserInfo fields (idStatus/driverStatus "3" = not submitted, "1" = passed; faceState 3 = not uploaded; driverLicenseType 0 paper, 1 electronic). */
        final JsonObject info = new JsonObject();
        double balance;
        /** Paid deposit and whether it is frozen by a pre-authorisation instead of paid. */
        double deposit;
        boolean depositFreeze;
        boolean depositReturnRequested;
        /** Where the paid deposit came from and goes back to: "13" WeChat, "15" Alipay. */
        String depositChannel = "";
        final List<JsonObject> balanceLog = new ArrayList<>();
        final List<JsonObject> refunds = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> invoiceTitles = new ArrayList<>();
        final List<JsonObject> invoices = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final List<JsonObject> violations = new ArrayList<>();
        /** Coupons claimed from campaigns and coupon bags; "sourceId" is the campaign or bag. */
        final List<JsonObject> coupons = new ArrayList<>();

        Account(String id, String phone) {
            this.id = id;
            this.phone = phone;
            info.addProperty("userId", id);
            info.addProperty("name", "");
            info.addProperty("phoneNum", phone);
            info.addProperty("idStatus", "3");
            info.addProperty("driverStatus", "3");
            info.addProperty("faceState", 3);
            info.addProperty("driverLicenseType", 0);
            info.addProperty("userStatus", "1");
        }

        /** Whether the ID card and the driving licence have both passed review. */
        boolean verified() {
            return "1".equals(info.get("idStatus").getAsString()) && "1".equals(info.get("driverStatus").getAsString());
        }
    }

    /** Whether the account already claimed the coupons of this campaign or bag. */
    static boolean claimed(Account a, String sourceId) {
        for (JsonObject c : a.coupons) {
            if (c.get("sourceId").getAsString().equals(sourceId)) {
                return true;
            }
        }
        return false;
    }

    void addCoupon(Account a, String sourceId, String name, int amount, String description) {
        long now = System.currentTimeMillis();
        a.coupons.add(BackendServer.obj("userCouponId", nextId(), "sourceId", sourceId, "couponName", name, "appName", name,
                "faceAmount", amount, "unit", "元", "type", 1, "status", "0", "timeType", 1, "businessType", "0",
                "startDate", Times.format(now), "endDate", Times.format(now + 30L * 24 * 3600 * 1000),
                "description", description, "usageRule", description, "isNewUser", 0));
    }

    /**
     * A refund of the order (null for the deposit) in the shape the refund screens read, with the
     * app's codes: refundType 4 order amount, 6 deposit; refundStatus "1" waiting, "4" refunded;
     * channel "13" WeChat, "15" Alipay, any other the balance.
     */
    void addRefund(Account a, JsonObject order, String name, double amount, int type, String status, String channel) {
        String now = Times.format(System.currentTimeMillis());
        JsonObject detail = BackendServer.obj("refundPrice", UserApi.money(amount), "createTime", now, "accountType", channel,
                "refundStatus", status, "remark", name, "refundType", type);
        if ("4".equals(status)) {
            detail.addProperty("successTime", now);
        }
        JsonArray details = new JsonArray();
        details.add(detail);
        a.refunds.add(0, BackendServer.obj("refundId", nextId(), "orderId", order == null ? "" : UserApi.str(order, "orderId"),
                "orderNumber", order == null ? "" : UserApi.str(order, "orderNumber"), "consumerType", name, "refundStatus", status,
                "totalRefund", UserApi.money(amount), "createTime", now, "details", details));
    }

    synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    Account accountByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (token.equals(a.loginToken) || token.equals(a.loginToken2)) {
                return a;
            }
        }
        return null;
    }

    /** Logs the phone in (creating its account on first use) with fresh session tokens. */
    Account login(String phone) {
        Account a = accounts.get(phone);
        if (a == null) {
            a = new Account(nextId(), phone);
            accounts.put(phone, a);
            message(a, "欢迎注册，完成身份证和驾驶证认证后即可用车。");
        }
        a.loginToken = UUID.randomUUID().toString().replace("-", "");
        a.loginToken2 = UUID.randomUUID().toString().replace("-", "");
        return a;
    }

    /** The last SMS code sent to the phone (what the user reads on the phone). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The feedback the phone's user sent, oldest first (what the back office reads). */
    public synchronized List<JsonObject> feedback(String phone) {
        return new ArrayList<>(accounts.get(phone).feedback);
    }

    /** The monthly rent requests received, oldest first (what the account managers read). */
    public synchronized List<JsonObject> monthlyRequests() {
        return new ArrayList<>(monthlyRequests);
    }

    /** An uploaded file's bytes by its relative path, or null. */
    public synchronized byte[] upload(String relativePath) {
        return uploads.get(relativePath);
    }

    void message(Account a, String content) {
        long now = System.currentTimeMillis();
        a.messages.add(0, BackendServer.obj("messageId", nextId(), "content", content, "createTime", now,
                "createTimeText", Times.format(now), "status", 0));
    }

    JsonObject city(String cityId) {
        for (JsonObject c : cities) {
            if (c.get("cityId").getAsString().equals(cityId)) {
                return c;
            }
        }
        return null;
    }

    JsonObject station(String stationId) {
        for (JsonObject s : stations) {
            if (s.get("stationId").getAsString().equals(stationId)) {
                return s;
            }
        }
        return null;
    }

    JsonObject car(String carId) {
        for (JsonObject c : cars) {
            if (c.get("carId").getAsString().equals(carId)) {
                return c;
            }
        }
        return null;
    }

    JsonObject model(String carTypeId) {
        for (JsonObject m : models) {
            if (m.get("carTypeId").getAsString().equals(carTypeId)) {
                return m;
            }
        }
        return null;
    }

    /** An order the app placed, for a test to look at what reached the server; null if none has the id. */
    public JsonObject order(String orderId) {
        for (JsonObject o : orders) {
            if (o.get("orderId").getAsString().equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The nearest seeded city to a point; null without a point. */
    JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject c : cities) {
            double d = Geo.meters(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return Double.isNaN(lat) || Double.isNaN(lng) ? null : best;
    }
}
