/**
 * Stand-in backend's order endpoints (part of the stand-in for the app's backend server): time
 * lease (businessType 3) and booked day rent (businessType 6) orders from submit through paying,
 * opening, returning, renewals and cancelling, the car commands of a running order, and payments
 * (balance pays at once; WeChat / Alipay orders stay unpaid until confirmPayment is called, as
 * their payment notice would).
 */
package com.ralsaria.wzc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static com.ralsaria.wzc.backend.BackendServer.fail;
import static com.ralsaria.wzc.backend.BackendServer.obj;
import static com.ralsaria.wzc.backend.BackendServer.ok;
import static com.ralsaria.wzc.backend.BackendServer.okMsg;
import static com.ralsaria.wzc.backend.BackendServer.page;
import static com.ralsaria.wzc.backend.UserApi.money;
import static com.ralsaria.wzc.backend.UserApi.str;

class OrderApi {
    static final String RENEWAL_BY_ID = "/v1/order/renewal/v1/";
    /** consumType used here for balance recharges, which the app sends without one. */
    private static final String RECHARGE = "recharge";
    /** consumType used here for the Alipay credit pre-authorisation that freezes the deposit instead of paying it. */
    private static final String FREEZE = "freeze";
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    /** Minutes an unpaid order waits for payment. */
    private static final int PAY_MINUTES = 15;

    private final BackendServer server;
    private final BackendStore store;
    /** WeChat / Alipay payments handed out and not yet confirmed, by out_trade_no. */
    private final Map<String, Payment> pendingPayments = new LinkedHashMap<>();

    OrderApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        server.orders = this;
    }

    void register() {
        // time lease (xcx)
        server.user("/xcx/order/newOrderSubmit", r -> submitTimeLease(r, TIME_PACKAGE));
        server.user("/xcx/order/newRzOrderSubmit", r -> submitTimeLease(r, DAY_LEASE));
        server.user("/xcx/order/newOrderSubmitOfPostpaid", r -> submitTimeLease(r, POSTPAID));
        server.user("/xcx/order/currentOrderV2", r -> {
            // The order being booked, picked up or driven; one returned with money owed is
            // checkStatus's unpaid notice instead.
            for (JsonObject o : mine(r.account)) {
                if (open(o) && !"3".equals(str(o, "status")) && (r.p("businessType").isEmpty() || str(o, "businessType").equals(r.p("businessType")))) {
                    return ok(view(o));
                }
            }
            return ok(null);
        });
        server.user("/xcx/order/getCurrentOrders", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine(r.account)) {
                if (open(o) && (r.p("businessType").isEmpty() || str(o, "businessType").equals(r.p("businessType")))) {
                    list.add(view(o));
                }
            }
            return ok(list);
        });
        server.user("/xcx/order/newOrderDetailV2", r -> withOrder(r, o -> ok(withCoupon(view(o), r.account, r.p("couponId")))));
        server.user("/xcx/order/newOrderList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(r.account)) {
                if (r.p("orderType").isEmpty() || "All".equals(r.p("orderType")) || str(o, "businessType").equals(r.p("orderType"))) {
                    list.add(listItem(o));
                }
            }
            return ok(page(list, r));
        });
        server.user("/xcx/order/cancleOrder", r -> withOrder(r, this::cancel));
        server.user("/xcx/order/getRealTimeBalance", r -> withOrder(r, o -> {
            long now = System.currentTimeMillis();
            long start = o.has("startMillis") ? o.get("startMillis").getAsLong() : now;
            return ok(obj("vehicleExpenses", money(useCost(o, now)), "drivingTime", (now - start) / MINUTE));
        }));
        server.user("/xcx/order/getOrderMsg", r -> withOrder(r, o -> {
            JsonObject car = store.car(str(o, "carId"));
            if (car == null) {
                return fail("ec00103", "订单尚未配车");
            }
            return ok(obj("securityCode", str(car, "securityCode"), "bluetoothMac", str(car, "bluetoothMac"),
                    "deviceNo", str(car, "deviceNo"), "orderDetails", view(o)));
        }));
        server.user("/xcx/order/advanceReturnCar", r -> withOrder(r, o -> "1".equals(str(o, "status")) ? endUnused(o) : returnCar(o)));
        server.user("/xcx/order/calLeaseRenewalPrice", r -> withOrder(r, o -> renewalPreview(o, r.i("day", 1))));

        // booked day rent (cz)
        server.open("/v1/order/v1/getBeforeOrderCostDetails", this::costDetails);
        server.user("/cz/newOrderSubmitV2", this::submitBooking);
        server.user("/cz/newOrderDetailV2", this::bookingPreview);
        server.user("/v1/order/v1/getOrderDetails", r -> withOrder(r, o -> ok(bookingDetails(o))));
        server.user("/cz/findTemplateByOid", r -> withOrder(r, o -> {
            JsonObject rule = store.seed.getAsJsonObject("overtimeRule").deepCopy();
            rule.addProperty("ptsId", str(o, "ptsId"));
            // The rules screen reads the four interval fees and the day price beside the snapshot;
            // a band the rule charges at the day price gives the car's day price.
            JsonObject rules = obj("overtimeSnapshotVO", rule, "dayPrice", dayPrice(o));
            String[] bands = {"overtimeFeeOne", "overtimeFeeTwo", "overtimeFeeThree", "overtimeFeeFour"};
            for (String band : bands) {
                double fee = parse(str(rule, band));
                rules.addProperty(band, Double.isNaN(fee) ? dayPrice(o) : fee);
            }
            return ok(rules);
        }));

        // renewals
        server.user("/v1/order/renewal/v1/orderDetailPreview", r -> withOrder(r, o -> renewalPreview(o, r.i("dayNum", 1))));
        server.user("/v1/order/renewal/v1/addOrder", r -> withOrder(r, o -> {
            if (!open(o) || "3".equals(str(o, "status"))) {
                return fail("ic0016", "订单已还车");
            }
            int days = Math.max(1, r.i("dayNum", 1));
            JsonObject renewal = obj("renewId", store.nextId(), "orderId", str(o, "orderId"), "dayNum", days,
                    "amount", dayPrice(o) * days, "paid", false);
            store.renewals.add(renewal);
            return okMsg("续租订单已提交，请尽快支付", obj("renewId", str(renewal, "renewId")));
        }));
        server.user(RENEWAL_BY_ID, r -> {
            for (JsonObject renewal : store.renewals) {
                if (str(renewal, "renewId").equals(r.p("renewId"))) {
                    JsonObject o = store.order(str(renewal, "orderId"));
                    if (o != null && r.account.id.equals(str(o, "userId"))) {
                        return renewalPreview(o, renewal.get("dayNum").getAsInt());
                    }
                }
            }
            return fail("ec00110", "续租订单不存在");
        });

        // car commands
        server.user("/carControl/openDoor", r -> withOrder(r, this::openDoor));
        server.user("/carControl/closeDoor", r -> withOrder(r, o -> "2".equals(str(o, "status"))
                ? okMsg("锁门成功", null) : fail("ec00120", "订单不在用车中")));
        server.user("/carControl/whistled", r -> withOrder(r, o -> open(o) && !str(o, "carId").isEmpty()
                ? okMsg("鸣笛成功", null) : fail("ec00120", "订单不在用车中")));
        server.user("/carControl/findCar", r -> withOrder(r, o -> {
            JsonObject car = store.car(str(o, "carId"));
            if (car == null) {
                return fail("ec00103", "订单尚未配车");
            }
            JsonObject s = store.station(str(car, "stationId"));
            return okMsg("车辆位置已更新", obj("latitude", s.get("latitude").getAsDouble(),
                    "longitude", s.get("longitude").getAsDouble(), "address", str(s, "address")));
        }));
        server.user("/carControl/checkReturnCarArea", r -> withOrder(r, o -> {
            MockResponse outside = outsideReturnArea(r, o);
            return outside != null ? outside : okMsg("可以还车", null);
        }));
        server.user("/carControl/returnCar", r -> withOrder(r, o -> {
            MockResponse outside = outsideReturnArea(r, o);
            return outside != null ? outside : returnCar(o);
        }));
        server.user("/order/isUploadPic", r -> withOrder(r, o -> o.has("pics" + r.p("type"))
                ? okMsg("已上传", null) : BackendServer.envelope(false, "ec00130", "请先上传车辆照片", null)));
        server.user("/car/newUpCarPic", r -> withOrder(r, o -> {
            JsonObject pics = obj("carPics", r.p("carPics"), "damageCarPics", r.p("damageCarPics"), "description", r.p("description"));
            o.add("pics" + r.p("type"), pics);
            return okMsg("上传成功", null);
        }));
        server.user("/car/carFeedback", r -> withOrder(r, o -> {
            JsonArray feedback = o.has("feedback") ? o.getAsJsonArray("feedback") : new JsonArray();
            feedback.add(obj("type", r.p("type"), "description", r.p("description"), "feedbackTypeList", r.p("feedbackTypeList"),
                    "damageCarPics", r.p("damageCarPics")));
            o.add("feedback", feedback);
            return okMsg("反馈已提交", null);
        }));
        server.user("/location/changeStation", r -> withOrder(r, o -> {
            JsonObject s = store.station(r.p("stationId"));
            if (s == null) {
                return fail("ec00201", "网点不存在");
            }
            setReturnStation(o, s);
            return okMsg("还车网点已更换", null);
        }));

        // cancel reasons and comments
        server.open("/v1/order/v1/getOrderCancelTags", r -> {
            JsonArray tags = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("1".equals(r.p("type")) ? "cancelTags" : "commentTags")) {
                JsonObject tag = e.getAsJsonObject().deepCopy();
                tag.add("sonContendList", new JsonArray());
                tags.add(tag);
            }
            return ok(tags);
        });
        // type 1 is the cancellation with its reason (the callers only start the reasons screen):
        // it cancels the order; type 0 is the comment on a finished order.
        server.user("/order/saveAppraised", r -> withOrder(r, o -> {
            JsonObject saved = obj("content", r.p("content"),
                    "tagIdList", r.p("tagIdList"), "level", r.p("level"), "carPicList", r.p("carPicList"));
            if ("1".equals(r.p("type"))) {
                MockResponse cancelled = cancel(o);
                if ("7".equals(str(o, "status"))) {
                    o.add("cancelReason", saved);
                }
                return cancelled;
            }
            o.add("comment", saved);
            return okMsg("提交成功", null);
        }));

        // payments
        server.user("/payment/remaining/pay", this::balancePay);
        server.user("/payment/wechat/createOrderByApp", r -> outsidePay(r, true));
        server.user("/payment/ali/createOrderByApp", r -> outsidePay(r, false));
        server.user("/freeze/createFreezeOrder", r -> {
            if (r.account.depositFreeze || r.account.deposit > 0) {
                return fail("ec00074", "押金已缴纳或已免押");
            }
            Map<String, String> params = new LinkedHashMap<>(r.params);
            params.put("consumType", FREEZE);
            String outOrderNo = "F" + store.nextId();
            pendingPayments.put(outOrderNo, new Payment(r.account, params));
            return ok(freezeString(outOrderNo, ""));
        });
        // the order's deposit frozen instead of paid: settled (yjStatus "2") when confirmPayment gets its out_order_no
        server.user("/cz/createAppOrderYj", r -> {
            Map<String, String> params = new LinkedHashMap<>(r.params);
            params.put("orderId", r.p("appOrderId"));
            params.put("consumType", "27");
            Payment freeze = new Payment(r.account, params);
            if (freeze.error != null) {
                return fail("ec00100", freeze.error);
            }
            String outOrderNo = "F" + store.nextId();
            pendingPayments.put(outOrderNo, freeze);
            return ok(freezeString(outOrderNo, r.p("appOrderId")));
        });
    }

    // ------------------------------------------------------------------ helpers for other parts

    static String ptsId(String carTypeId, String stationId) {
        return carTypeId + "-" + stationId;
    }

    static String modelOfPts(String ptsId) {
        return ptsId.contains("-") ? ptsId.substring(0, ptsId.indexOf('-')) : ptsId;
    }

    private static String stationOfPts(String ptsId) {
        return ptsId.contains("-") ? ptsId.substring(ptsId.indexOf('-') + 1) : "";
    }

    /** Not finished: booked, in use, or returned with money still owed. */
    static boolean open(JsonObject o) {
        String status = str(o, "status");
        return "0".equals(status) || "1".equals(status) || "2".equals(status)
                || ("3".equals(status) && "1".equals(str(o, "returnViolationStatus")));
    }

    static boolean paidAndDone(JsonObject o) {
        return "6".equals(str(o, "status"));
    }

    static JsonObject openOrderOfCar(BackendStore store, String carId) {
        for (JsonObject o : store.orders) {
            String status = str(o, "status");
            if (carId.equals(str(o, "carId")) && ("0".equals(status) || "1".equals(status) || "2".equals(status))) {
                return o;
            }
        }
        return null;
    }

    static String overtimeText(BackendStore store) {
        JsonObject rule = store.seed.getAsJsonObject("overtimeRule");
        return "超时" + str(rule, "overtimeHours") + "小时内按" + str(rule, "price") + "元/小时收取，超过按日租价收取";
    }

    static JsonObject wechatPay(String outTradeNo) {
        // WeChat Pay generates prepayId itself and expects a signature computed over these fields
        // with the merchant key. Here appId is always empty, prepayId is built from the trade
        // number, and sign and nonceStr are only string hash codes.
        return obj("appId", "", "partnerId", "stand-in", "prepayId", "wx" + outTradeNo, "packageValue", "Sign=WXPay",
                "nonceStr", Integer.toHexString(outTradeNo.hashCode()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString(("wx" + outTradeNo).hashCode()));
    }

    /**
     * The Alipay pre-authorisation (deposit freeze) order string. The account's or order's freeze is
     * booked when confirmPayment gets its out_order_no.
     */
    private String freezeString(String outOrderNo, String orderId) {
        // Only a few plain parameters are carried and there is no sign or sign_type, unlike an
        // Alipay order string, which the app SDK receives signed.
        return "app_id=stand-in&method=alipay.fund.auth.order.app.freeze&out_order_no=" + outOrderNo
                + "&order_id=" + orderId + "&amount=" + str(store.seed.getAsJsonObject("comInfo"), "zmAmount");
    }

    // ------------------------------------------------------------------ order records

    interface OrderAction {
        MockResponse apply(JsonObject order) throws Exception;
    }

    /** Runs the action on the request's orderId when it is an order of the logged-in user. */
    private MockResponse withOrder(BackendServer.Req r, OrderAction action) throws Exception {
        JsonObject o = store.order(r.p("orderId"));
        if (o == null || !r.account.id.equals(str(o, "userId"))) {
            return fail("ec00100", "订单不存在");
        }
        return action.apply(o);
    }

    private List<JsonObject> mine(BackendStore.Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (a.id.equals(str(o, "userId"))) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject openOrderOf(BackendStore.Account a) {
        for (JsonObject o : mine(a)) {
            if (open(o)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject newOrder(BackendStore.Account a, String businessType, JsonObject model, JsonObject pick, JsonObject back) {
        long now = System.currentTimeMillis();
        String id = store.nextId();
        JsonObject o = obj("orderId", id, "orderNumber", "YW" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now) + id,
                "userId", a.id, "businessType", businessType, "carTypeId", str(model, "carTypeId"),
                "carName", str(model, "comCarTypeName"), "transmission", transmission(model), "sweptVolume", str(model, "outVolume"),
                "capacity", str(model, "seatsNum"), "carTypePic", "", "createTime", now, "orderTime", Times.format(now),
                "payTime", now + PAY_MINUTES * MINUTE, "paid", 0.0, "calculated", "0", "certifyStatus", 0,
                "cancleFee", "0", "cancleOrderTime", PAY_MINUTES, "allowCancle", "1", "isReturnCar", "0",
                "canSelectStationFlag", 1, "isFetchAndDeliver", 0,
                "yj", money(model.get("carDeposit").getAsDouble()), "yjStatus", "0", "yjType", 1, "isFee", model.get("isFee").getAsInt(),
                "clxyf", zmScore(),
                "companyContact", store.seed.get("helpPhone").getAsString(), "contactPhone", store.seed.get("helpPhone").getAsString(),
                "operatorName", "自营",
                "picList", new JsonArray(), "overPriceDetail", new JsonArray(), "oilReturn", new JsonArray(),
                "leaseRenewalPriceDetail", new JsonArray(), "valueAddedServiceList", new JsonArray(), "couponList", new JsonArray(),
                "isOnline", 1, "canSelectStationFlag", 1, "renewalFlag", 1);
        o.addProperty("pickStationId", str(pick, "stationId"));
        o.addProperty("pickCarAddress", str(pick, "address"));
        o.addProperty("pickCarStationAddress", str(pick, "stationName"));
        o.addProperty("pickCarLatitude", str(pick, "latitude"));
        o.addProperty("pickCarLongitude", str(pick, "longitude"));
        o.addProperty("takeStationId", str(pick, "stationId"));
        setReturnStation(o, back);
        store.orders.add(0, o);
        return o;
    }

    /** The app reads transmission "1" as automatic. */
    private static String transmission(JsonObject model) {
        return "自动挡".equals(str(model, "atm")) ? "1" : "0";
    }

    private static void setReturnStation(JsonObject o, JsonObject s) {
        o.addProperty("returnStationId", str(s, "stationId"));
        o.addProperty("returnCarAddress", str(s, "address"));
        o.addProperty("returnCarStationAddress", str(s, "stationName"));
        o.addProperty("returnCarLatitude", str(s, "latitude"));
        o.addProperty("returnCarLongitude", str(s, "longitude"));
    }

    private void assignCar(JsonObject o, JsonObject car) {
        o.addProperty("carId", str(car, "carId"));
        o.addProperty("license", str(car, "license"));
        o.addProperty("power", str(store.model(str(car, "carTypeId")), "electrombile"));
        o.addProperty("percentage", str(car, "electricPercent"));
        o.addProperty("mileLeft", str(car, "mileLeft"));
        o.add("carInfo", CarApi.carInfo(car, store.model(str(car, "carTypeId"))));
    }

    private double dayPrice(JsonObject o) {
        return store.model(str(o, "carTypeId")).get("dayPrice").getAsDouble();
    }

    /** A cost row as the adapters read it: its name (chargeName or customName), "¥" + rentalUnit (unit price) + "x" + chargeNum (count) + unit, or actualNum + "天". */
    private static JsonObject priceItem(String id, String name, double unitPrice, long count, String unit) {
        return obj("id", id, "itemCode", id, "chargeName", name, "customName", name, "amount", money(unitPrice * count),
                "chargeNum", String.valueOf(count), "actualNum", "天".equals(unit) ? String.valueOf(count) : "", "unit", unit,
                "rentalUnit", money(unitPrice), "remark", "");
    }

    /** What the use has cost so far: time lease by the minute capped at the day price per day; day rent by the booked days. */
    private double useCost(JsonObject o, long now) {
        JsonObject m = store.model(str(o, "carTypeId"));
        if ("3".equals(str(o, "businessType"))) {
            if (!o.has("startMillis")) {
                return 0;
            }
            long minutes = Math.max(1, (now - o.get("startMillis").getAsLong() + MINUTE - 1) / MINUTE);
            long days = minutes / (24 * 60);
            double rest = Math.min((minutes % (24 * 60)) * m.get("minutePrice").getAsDouble(), m.get("dayPrice").getAsDouble());
            return days * m.get("dayPrice").getAsDouble() + rest;
        }
        return o.get("dayNum").getAsInt() * m.get("dayPrice").getAsDouble();
    }

    /** The order as the detail screens read it (OrderDetails), with the server time of this answer. */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("serverTime", System.currentTimeMillis());
        v.addProperty("onLineAmount", str(o, "needPay"));
        // a renewal applied for and not yet paid: accepted, waiting for payment (status 1)
        JsonObject renewal = pendingRenewal(str(o, "orderId"));
        if (renewal != null) {
            v.add("appOrderRenewalRecodeVO", obj("renewalOrderId", str(renewal, "renewId"), "status", 1));
        }
        v.add("picList", carPics(o));
        return v;
    }

    /**
     * A street order awaiting its package payment offers the user's unused coupons (couponList) and
     * takes off the chosen one ("-": none chosen yet, the largest) as a COUPON price item.
     */
    private static JsonObject withCoupon(JsonObject v, BackendStore.Account a, String couponId) {
        if (!"3".equals(str(v, "businessType")) || !"1".equals(str(v, "returnViolationStatus")) || parse(str(v, "needPay")) <= 0) {
            return v;
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : a.coupons) {
            if ("0".equals(str(c, "status"))) {
                list.add(c.deepCopy());
            }
        }
        v.add("couponList", list);
        JsonObject coupon = chosenCoupon(a, "-".equals(couponId) ? "-1" : couponId);
        if (coupon != null) {
            double discount = discount(coupon, parse(str(v, "needPay")));
            v.getAsJsonArray("priceDetail").add(obj("id", str(coupon, "userCouponId"), "itemCode", "COUPON",
                    "chargeName", str(coupon, "appName"), "amount", money(-discount), "chargeNum", "1",
                    "actualNum", "", "unit", "张", "rentalUnit", money(-discount), "remark", ""));
            v.addProperty("needPay", money(parse(str(v, "needPay")) - discount));
            v.addProperty("onLineAmount", str(v, "needPay"));
        }
        return v;
    }

    /**
     * The car photos uploaded with the order (newUpCarPic type 1 at pick-up, 2 at return) as the
     * picture screen's groups: 1 pick-up, 2 pick-up damage, 3 return, 4 return damage.
     */
    private JsonArray carPics(JsonObject o) {
        JsonArray pics = new JsonArray();
        for (String upload : new String[]{"1", "2"}) {
            if (!o.has("pics" + upload)) {
                continue;
            }
            String[] fields = {"carPics", "damageCarPics"};
            for (int i = 0; i < fields.length; i++) {
                JsonArray list = new JsonArray();
                for (String p : str(o.getAsJsonObject("pics" + upload), fields[i]).split(",")) {
                    if (!p.isEmpty()) {
                        list.add(server.baseUrl + "/files" + p);
                    }
                }
                if (list.size() > 0) {
                    pics.add(obj("type", ("1".equals(upload) ? 1 : 3) + i, "picList", list));
                }
            }
        }
        return pics;
    }

    private JsonObject listItem(JsonObject o) {
        return obj("orderId", str(o, "orderId"), "orderNumber", str(o, "orderNumber"), "carTypeName", str(o, "carName"),
                "carName", str(o, "carName"), "license", str(o, "license"), "orderTime", str(o, "orderTime"),
                "pickCarDate", str(o, "pickCarDate"), "returnCarDate", str(o, "returnCarDate"),
                "pickCarAddress", str(o, "pickCarAddress"), "status", str(o, "status"), "carInfo", o.get("carInfo"),
                "businessType", str(o, "businessType"), "calculated", str(o, "calculated"),
                "orderAmount", str(o, "orderAmount"), "orderPayStatus", str(o, "orderPayStatus"),
                "returnViolationStatus", str(o, "returnViolationStatus"), "peccancyStatus", "0",
                "orderChargeType", o.has("orderChargeType") ? o.get("orderChargeType").getAsInt() : 0,
                "totalRest", str(o, "needPay"));
    }

    // ------------------------------------------------------------------ time lease

    /** How a taken-now order is charged: a time package or days paid first, or the time paid after use. */
    private static final int TIME_PACKAGE = 0, DAY_LEASE = 1, POSTPAID = 2;

    /**
     * A car taken now at its station. TIME_PACKAGE reads comboId as one of the model's time
     * packages (CarApi.timeCombos), DAY_LEASE as the number of days; both are paid before the car
     * opens. An unpaid violation refuses the order (ec00146, with its inputType).
     */
    private MockResponse submitTimeLease(BackendServer.Req r, int kind) {
        MockResponse refused = refuseNewOrder(r.account);
        if (refused != null) {
            return refused;
        }
        for (JsonObject v : r.account.violations) {
            if (!"1".equals(str(v, "payStatus"))) {
                return BackendServer.envelope(false, "ec00146", "您有未处理的违章",
                        obj("violaionId", str(v, "peccancyId"), "inputType", str(v, "inputType")));
            }
        }
        JsonObject car = store.car(r.p("carId"));
        if (car == null || openOrderOfCar(store, str(car, "carId")) != null) {
            return fail("ec00041", "该车辆已被预订，请选择其他车辆");
        }
        JsonObject pick = store.station(str(car, "stationId"));
        JsonObject back = r.p("returnStationId").isEmpty() ? pick : store.station(r.p("returnStationId"));
        if (back == null) {
            return fail("ec00024", "还车地点不正确");
        }
        JsonObject m = store.model(str(car, "carTypeId"));
        // Without a comboId the order is one day at the day price (the package before time packages).
        boolean oneDay = kind == TIME_PACKAGE && r.p("comboId").isEmpty();
        if (oneDay) {
            kind = DAY_LEASE;
        }
        JsonObject combo = null;
        if (kind == TIME_PACKAGE) {
            for (JsonElement e : CarApi.timeCombos(m)) {
                if (str(e.getAsJsonObject(), "comboId").equals(r.p("comboId"))) {
                    combo = e.getAsJsonObject();
                }
            }
            if (combo == null) {
                return fail("ec00041", "套餐不存在，请重新选择");
            }
        }
        int days = kind == DAY_LEASE && !oneDay ? r.i("comboId", 0) : 1;
        if (days < 1) {
            return fail("ec00041", "请选择租车时长");
        }
        JsonObject o = newOrder(r.account, "3", m, pick, back);
        assignCar(o, car);
        long now = System.currentTimeMillis();
        o.addProperty("orderChargeType", kind == POSTPAID ? 1 : 0);
        o.addProperty("pickCarDate", Times.format(now));
        o.addProperty("dayNum", days);
        // The car waits this long for the user to open it: after the payment deadline when paid first.
        o.addProperty("leaseTime", (kind == POSTPAID ? now : o.get("payTime").getAsLong()) + PAY_MINUTES * MINUTE);
        JsonArray price = new JsonArray();
        if (kind == POSTPAID) {
            price.add(priceItem("2", "时长费", m.get("minutePrice").getAsDouble(), 0, "分钟"));
            o.addProperty("returnCarDate", "");
            o.addProperty("orderAmount", "0.00");
            o.addProperty("needPay", "0.00");
            o.addProperty("status", "1");
            o.addProperty("returnViolationStatus", "3");
            o.addProperty("orderPayStatus", "1");
        } else {
            double amount;
            if (kind == TIME_PACKAGE) {
                amount = Double.parseDouble(str(combo, "price"));
                price.add(priceItem("1", str(combo, "comboName"), amount, 1, "个"));
                o.addProperty("comboId", str(combo, "comboId"));
                o.addProperty("returnCarDate", Times.format(now + Long.parseLong(str(combo, "durationVal")) * 60 * MINUTE));
            } else {
                amount = days * CarApi.dayLeasePrice(m, days);
                price.add(priceItem("1", "日租", CarApi.dayLeasePrice(m, days), days, "天"));
                o.addProperty("returnCarDate", Times.format(now + days * DAY));
            }
            o.addProperty("orderAmount", money(amount));
            o.addProperty("needPay", money(amount));
            o.addProperty("status", "0");
            o.addProperty("returnViolationStatus", "1");
            o.addProperty("orderPayStatus", "0");
        }
        o.add("priceDetail", price);
        o.addProperty("actualAmount", str(o, "orderAmount"));
        return okMsg("下单成功", submitAnswer(o));
    }

    /** Why the user may not order now (identity, open order), as the answer; null when allowed. */
    private MockResponse refuseNewOrder(BackendStore.Account a) {
        if (!a.verified()) {
            return fail("ec00041", "请先完成身份证和驾驶证认证");
        }
        JsonObject running = openOrderOf(a);
        if (running != null) {
            return BackendServer.envelope(false, "ec00081", "您有未完成的订单",
                    obj("orderId", str(running, "orderId"), "businessType", str(running, "businessType")));
        }
        return null;
    }

    private JsonObject submitAnswer(JsonObject o) {
        return obj("orderId", str(o, "orderId"), "businessType", str(o, "businessType"), "payTime", o.get("payTime").getAsLong(),
                "serverTime", System.currentTimeMillis(), "needPay", str(o, "needPay"), "preferentialAmount", o.has("preferentialAmount") ? str(o, "preferentialAmount") : "0",
                "freezingDeposit", str(o, "yj"), "zmStatus", "0", "inputType", "");
    }

    private MockResponse openDoor(JsonObject o) {
        String status = str(o, "status");
        if ("0".equals(status)) {
            return fail("ec00122", "请先支付订单");
        }
        if (!"1".equals(status) && !"2".equals(status)) {
            return fail("ec00120", "订单不在用车中");
        }
        if (str(o, "carId").isEmpty()) {
            return fail("ec00103", "订单尚未配车");
        }
        if ("1".equals(status)) {
            long now = System.currentTimeMillis();
            o.addProperty("status", "2");
            o.addProperty("startMillis", now);
            if ("3".equals(str(o, "businessType"))) {
                o.addProperty("pickCarDate", Times.format(now));
            }
        }
        return okMsg("开门成功", null);
    }

    /** The refusal when the phone (latitude, longitude) is not within the return station's radius; null when it is. */
    private MockResponse outsideReturnArea(BackendServer.Req r, JsonObject o) {
        JsonObject s = store.station(str(o, "returnStationId"));
        double lat = r.d("latitude");
        double lng = r.d("longitude");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return fail("ec00121", "未获取到您的位置");
        }
        double meters = Geo.meters(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
        return meters <= s.get("radius").getAsDouble() ? null
                : fail("ec00024", "请在还车网点" + str(s, "stationName") + "范围内还车");
    }

    /** Ends the use: the car stands at the return station, the cost is settled against what was paid. */
    private MockResponse returnCar(JsonObject o) {
        if (!"2".equals(str(o, "status"))) {
            return fail("ec00120", "订单不在用车中");
        }
        long now = System.currentTimeMillis();
        JsonObject car = store.car(str(o, "carId"));
        car.addProperty("stationId", str(o, "returnStationId"));
        double cost = useCost(o, now);
        JsonObject m = store.model(str(o, "carTypeId"));
        long due = Times.parse(str(o, "returnCarDate"), Long.MAX_VALUE);
        if (now > due) {
            // Overtime: the hourly price for the first hours, the day price beyond.
            JsonObject rule = store.seed.getAsJsonObject("overtimeRule");
            long hours = (now - due + 60 * MINUTE - 1) / (60 * MINUTE);
            double overtime = hours <= rule.get("overtimeHours").getAsInt() ? hours * rule.get("price").getAsDouble()
                    : Math.ceil(hours / 24.0) * m.get("dayPrice").getAsDouble();
            JsonArray over = new JsonArray();
            over.add(priceItem("9", "超时费", overtime, 1, "次"));
            o.add("overPriceDetail", over);
            cost += overtime;
        }
        if ("3".equals(str(o, "businessType")) && o.get("orderChargeType").getAsInt() == 1) {
            JsonArray price = new JsonArray();
            price.add(priceItem("2", "时长费", m.get("minutePrice").getAsDouble(),
                    Math.max(1, (now - o.get("startMillis").getAsLong() + MINUTE - 1) / MINUTE), "分钟"));
            o.add("priceDetail", price);
        }
        double owed = Math.max(0, cost - o.get("paid").getAsDouble());
        o.addProperty("returnCarDate", Times.format(now));
        o.addProperty("isReturnCar", "1");
        o.addProperty("calculated", "1");
        o.addProperty("orderAmount", money(Math.max(cost, o.get("paid").getAsDouble())));
        o.addProperty("actualAmount", str(o, "orderAmount"));
        o.addProperty("needPay", money(owed));
        if (owed > 0) {
            o.addProperty("status", "3");
            o.addProperty("returnViolationStatus", "1");
            o.addProperty("orderPayStatus", "0");
        } else {
            o.addProperty("status", "6");
            o.addProperty("returnViolationStatus", "3");
        }
        return okMsg("还车成功", null);
    }

    /** Ends a paid order whose car was never picked up (past its pick-up time): what was paid stays paid. */
    private MockResponse endUnused(JsonObject o) {
        o.addProperty("returnCarDate", Times.format(System.currentTimeMillis()));
        o.addProperty("isReturnCar", "1");
        o.addProperty("calculated", "1");
        o.addProperty("needPay", "0.00");
        o.addProperty("status", "6");
        o.addProperty("returnViolationStatus", "3");
        return okMsg("还车成功", null);
    }

    private MockResponse cancel(JsonObject o) {
        String status = str(o, "status");
        if (!"0".equals(status) && !"1".equals(status)) {
            return fail("ec00123", "当前订单状态不能取消");
        }
        double paid = o.get("paid").getAsDouble();
        if (paid > 0) {
            BackendStore.Account a = accountOf(o);
            a.balance += paid;
            a.balanceLog.add(0, obj("consumptionMoney", money(paid), "consumerDate", System.currentTimeMillis(),
                    "consumerType", "订单退款", "remarks", "订单" + str(o, "orderNumber") + "取消退款"));
            store.addRefund(a, o, "订单退款", paid, 4, "4", "0"); // refunded to the balance at once
        }
        o.addProperty("status", "7");
        o.addProperty("needPay", "0.00");
        o.addProperty("cancelTime", System.currentTimeMillis());
        return okMsg("订单已取消", null);
    }

    /** The Zhima credit score the deposit waiver asks for (the company info's zmScore). */
    private int zmScore() {
        return store.seed.getAsJsonObject("comInfo").get("zmScore").getAsInt();
    }

    private BackendStore.Account accountOf(JsonObject o) {
        for (BackendStore.Account a : store.accounts.values()) {
            if (a.id.equals(str(o, "userId"))) {
                return a;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ booked day rent

    /** The cost breakdown of a day rent booking (OrderParams), as the submit screen reads it. */
    private MockResponse costDetails(BackendServer.Req r) {
        JsonObject m = store.model(modelOfPts(r.p("ptsId")));
        JsonObject pick = store.station(r.p("pickStationId").isEmpty() ? stationOfPts(r.p("ptsId")) : r.p("pickStationId"));
        if (m == null || pick == null) {
            return fail("ec00140", "车型或门店不存在");
        }
        int days = Math.max(1, r.i("dayNum", 1));
        List<String> services = new ArrayList<>();
        if (r.json.has("valueAddIdList")) {
            r.json.getAsJsonArray("valueAddIdList").forEach(e -> services.add(e.getAsString()));
        }
        JsonArray items = priceItems(m, days, services);
        double total = sum(items);
        JsonObject coupon = chosenCoupon(r.account, r.p("couponsId"));
        double discount = discount(coupon, total);
        JsonArray group = new JsonArray();
        group.add(obj("groupName", "租车费用", "price", money(total), "chargeItemList", items));
        JsonArray valueAdded = new JsonArray();
        valueAdded.add(obj("id", "1", "customName", "尊享服务", "description", "免除车辆损失自付额", "chargeNum", String.valueOf(days),
                "unit", "天", "rentalUnit", "30.00", "flag", services.contains("1")));
        JsonObject back = store.station(r.p("backStationId").isEmpty() ? str(pick, "stationId") : r.p("backStationId"));
        return ok(obj("ptsId", r.p("ptsId"), "storeId", str(pick, "stationId"), "dayNum", days,
                "pickCarDate", r.p("pickCarDate"), "backCarDate", r.p("backCarDate"),
                "orderAmount", money(total), "orderPayAmount", money(total - discount),
                "carModelVO", obj("comCarTypeName", str(m, "comCarTypeName"), "comCarTypeStyle", str(m, "comCarTypeStyle"),
                        "seatsNum", str(m, "seatsNum"), "atm", str(m, "atm"), "outType", str(m, "outType"),
                        "electrombile", str(m, "electrombile"), "carClass", str(m, "carClass"), "outVolume", str(m, "outVolume"),
                        "smallImg", ""),
                "chargeGroupDTOS", group, "incrementServiceList", valueAdded, "couponsDetailsVOList", usableCoupons(r.account),
                "couponsDetailsSelectVO", coupon == null ? obj("couponsId", "") : obj("couponsId", str(coupon, "userCouponId"),
                        "appName", str(coupon, "appName"), "discountAmount", money(discount)),
                "insuranceModelVOS", new JsonArray(),
                "depositOrderShowDetailVO", obj("carDepositName", "车辆押金", "carDeposit", money(m.get("carDeposit").getAsDouble()),
                        "violationDepositName", "违章押金", "violationDeposit", money(m.get("violationDeposit").getAsDouble()),
                        "isFee", m.get("isFee").getAsInt(), "feeInfo", "押金将在还车后原路退还"),
                "cancelOrderShowDetailVO", obj("cancelOrderTime", PAY_MINUTES, "cancelFee", "0"),
                "overtimeOrderShowDetailVO", obj("str", overtimeText(store)),
                "beforeOrderOperatorDetailsVO", obj("operatorShortName", "自营", "isFee", m.get("isFee").getAsInt()),
                "deliveryServiceModelVO", obj("pickStore", str(pick, "stationName"), "backStore", str(back, "stationName"),
                        "pickNavigationCustomName", str(pick, "address"), "pickNavigationLatitude", str(pick, "latitude"),
                        "pickNavigationLongitude", str(pick, "longitude"), "backNavigationCustomName", str(back, "address"),
                        "backNavigationLatitude", str(back, "latitude"), "backNavigationLongitude", str(back, "longitude"),
                        "pickRemarks", str(pick, "openingHours") + "-" + str(pick, "closingHours"),
                        "backRemarks", str(back, "openingHours") + "-" + str(back, "closingHours"),
                        "deliverFlag", r.i("deliverFlag", 0), "orderDeliveryFlag", r.i("deliverFlag", 0) == 1),
                "orderPolicyShowDetailVO", obj("enter", "取车时请携带身份证和驾驶证原件", "quit", "还车时请保持油量/电量不低于取车时",
                        "papersContent", Arrays.asList("身份证", "驾驶证"))));
    }

    private JsonArray priceItems(JsonObject m, int days, List<String> services) {
        JsonArray items = new JsonArray();
        items.add(priceItem("1", "车辆租金", m.get("dayPrice").getAsDouble(), days, "天"));
        items.add(priceItem("3", "基础服务费", 20, days, "天"));
        if (services.contains("1")) {
            items.add(priceItem("4", "尊享服务", 30, days, "天"));
        }
        return items;
    }

    private static double sum(JsonArray items) {
        double total = 0;
        for (JsonElement e : items) {
            total += Double.parseDouble(str(e.getAsJsonObject(), "amount"));
        }
        return total;
    }

    /** The user's unused coupons, as the coupon picker lists them (beans.Coupon). */
    private static JsonArray usableCoupons(BackendStore.Account a) {
        JsonArray list = new JsonArray();
        if (a != null) {
            for (JsonObject c : a.coupons) {
                if ("0".equals(str(c, "status"))) {
                    list.add(obj("couponsId", str(c, "userCouponId"), "appName", str(c, "appName"), "businessTypeName", "全业务通用",
                            "description", str(c, "description"), "faceAmount", str(c, "faceAmount"), "unit", str(c, "unit"),
                            "startDate", str(c, "startDate"), "endDate", str(c, "endDate"), "operatorNameList", ""));
                }
            }
        }
        return list;
    }

    /**
     * The coupon a quote or booking uses: "-1" (no choice made yet) takes the user's largest unused
     * coupon, "" none, any other id that coupon when it is the user's and unused.
     */
    private static JsonObject chosenCoupon(BackendStore.Account a, String couponsId) {
        JsonObject chosen = null;
        if (a != null && !couponsId.isEmpty()) {
            for (JsonObject c : a.coupons) {
                if (!"0".equals(str(c, "status"))) {
                    continue;
                }
                if ("-1".equals(couponsId) ? chosen == null || c.get("faceAmount").getAsDouble() > chosen.get("faceAmount").getAsDouble()
                        : str(c, "userCouponId").equals(couponsId)) {
                    chosen = c;
                }
            }
        }
        return chosen;
    }

    private static double discount(JsonObject coupon, double total) {
        return coupon == null ? 0 : Math.min(total, coupon.get("faceAmount").getAsDouble());
    }

    private MockResponse submitBooking(BackendServer.Req r) {
        MockResponse refused = refuseNewOrder(r.account);
        if (refused != null) {
            return refused;
        }
        BookingInput in = new BookingInput(r);
        if (in.model == null || in.pick == null || in.back == null) {
            return fail("ec00140", "车型或门店不存在");
        }
        if (in.freeCar() == null) {
            return fail("ec00141", "该车型在所选门店已约满");
        }
        JsonObject o = newOrder(r.account, "6", in.model, in.pick, in.back);
        JsonArray items = priceItems(in.model, in.days, in.services);
        double total = sum(items);
        // Only a coupon the user sent is used (no "-1" here): it is spent on the order.
        JsonObject coupon = r.p("couponId").isEmpty() ? null : chosenCoupon(r.account, r.p("couponId"));
        double discount = discount(coupon, total);
        if (coupon != null) {
            coupon.addProperty("status", "1");
            o.addProperty("couponId", str(coupon, "userCouponId"));
        }
        o.addProperty("preferentialAmount", money(-discount));
        o.addProperty("ptsId", ptsId(str(in.model, "carTypeId"), str(in.pick, "stationId")));
        o.addProperty("orderChargeType", 0);
        o.addProperty("dayNum", in.days);
        o.addProperty("pickCarDate", in.pickDate);
        o.addProperty("leaseTime", Times.parse(in.pickDate, System.currentTimeMillis()));
        o.addProperty("returnCarDate", in.backDate);
        o.addProperty("isFetchAndDeliver", r.i("isFetchAndDeliver", 0));
        o.add("priceDetail", items);
        o.addProperty("orderAmount", money(total));
        o.addProperty("actualAmount", money(total - discount));
        o.addProperty("needPay", money(total - discount));
        o.addProperty("status", "0");
        o.addProperty("returnViolationStatus", "1");
        o.addProperty("orderPayStatus", "0");
        o.add("carInfo", null);
        return okMsg("下单成功", submitAnswer(o));
    }

    /** The booking fields sent by the submit screens (RequestOrderParams / czOrderSubmit keys). */
    private final class BookingInput {
        final JsonObject model;
        final JsonObject pick;
        final JsonObject back;
        final int days;
        final String pickDate;
        final String backDate;
        final List<String> services;

        BookingInput(BackendServer.Req r) {
            String pts = r.p("carId");
            model = store.model(modelOfPts(pts));
            pick = store.station(r.p("pickStationId").isEmpty() ? stationOfPts(pts) : r.p("pickStationId"));
            back = r.p("returnStationId").isEmpty() ? pick : store.station(r.p("returnStationId"));
            days = Math.max(1, r.i("comboId", 1));
            long now = System.currentTimeMillis();
            pickDate = r.p("pickCarDate").isEmpty() ? Times.format(now) : r.p("pickCarDate");
            backDate = r.p("returnCarDate").isEmpty() ? Times.format(Times.parse(pickDate, now) + days * DAY) : r.p("returnCarDate");
            services = Arrays.asList(r.p("valueAddList").replace("[", "").replace("]", "").replace(" ", "").split(","));
        }

        JsonObject freeCar() {
            return OrderApi.this.freeCar(str(model, "carTypeId"), str(pick, "stationId"));
        }
    }

    private JsonObject freeCar(String carTypeId, String stationId) {
        for (JsonObject car : store.cars) {
            if (str(car, "carTypeId").equals(carTypeId) && str(car, "stationId").equals(stationId)
                    && openOrderOfCar(store, str(car, "carId")) == null) {
                return car;
            }
        }
        return null;
    }

    /** The order detail of a booking not yet submitted, priced from its parameters. */
    private MockResponse bookingPreview(BackendServer.Req r) {
        BookingInput in = new BookingInput(r);
        if (in.model == null || in.pick == null || in.back == null) {
            return fail("ec00140", "车型或门店不存在");
        }
        JsonArray items = priceItems(in.model, in.days, in.services);
        double total = sum(items);
        return ok(obj("businessType", "6", "status", "-1", "carName", str(in.model, "comCarTypeName"),
                "transmission", transmission(in.model), "sweptVolume", str(in.model, "outVolume"), "capacity", str(in.model, "seatsNum"),
                "pickCarDate", in.pickDate, "returnCarDate", in.backDate, "pickCarAddress", str(in.pick, "address"),
                "returnCarAddress", str(in.back, "address"), "takeStationId", str(in.pick, "stationId"),
                "returnStationId", str(in.back, "stationId"), "priceDetail", items, "orderAmount", money(total),
                "actualAmount", money(total), "onLineAmount", money(total), "yj", money(in.model.get("carDeposit").getAsDouble()),
                "orderChargeType", 0, "serverTime", System.currentTimeMillis(), "couponList", new JsonArray(),
                "overPriceDetail", new JsonArray(), "oilReturn", new JsonArray(), "leaseRenewalPriceDetail", new JsonArray(),
                "valueAddedServiceList", new JsonArray()));
    }

    /** A booked order as the booking detail screen reads it (OrderDetailBean1). */
    private JsonObject bookingDetails(JsonObject o) {
        JsonObject m = store.model(str(o, "carTypeId"));
        String status = str(o, "status");
        int type;
        String typeName;
        List<String> sections = new ArrayList<>(Arrays.asList("FEE_DETAILS", "DEPOSIT"));
        int payJumpType = 2;
        switch (status) {
            case "0":
                type = 1;
                typeName = "待支付";
                sections.addAll(Arrays.asList("COUNT_DOWN", "DOWN_PAY", "CANCEL_BUTTON"));
                break;
            case "1":
                type = 2;
                typeName = o.get("carInfo") == null || o.get("carInfo").isJsonNull() ? "待配车" : "待取车";
                sections.add("CANCEL_BUTTON");
                break;
            case "2":
                type = 3;
                typeName = "用车中";
                break;
            case "3":
                type = 4;
                typeName = "待支付";
                sections.addAll(Arrays.asList("BACK_PAY_DETAILS", "DOWN_PAY"));
                payJumpType = 4;
                break;
            case "7":
                type = 11;
                typeName = "已取消";
                break;
            default:
                type = 5;
                typeName = "已完成";
                sections.add("BACK_PAY_DETAILS");
        }
        JsonArray group = new JsonArray();
        group.add(obj("groupName", "租车费用", "price", str(o, "orderAmount"), "chargeItemList", o.get("priceDetail")));
        if (o.getAsJsonArray("overPriceDetail").size() > 0) {
            group.add(obj("groupName", "超时费用", "price", money(sum(o.getAsJsonArray("overPriceDetail"))),
                    "chargeItemList", o.get("overPriceDetail")));
        }
        JsonArray pics = carPics(o);
        boolean depositPaid = "2".equals(str(o, "yjStatus"));
        return obj("carModelVO", obj("comCarTypeName", str(m, "comCarTypeName"), "comCarTypeStyle", str(m, "comCarTypeStyle"),
                        "carClass", str(m, "carClass"), "atm", str(m, "atm"), "seatsNum", str(m, "seatsNum"),
                        "outVolume", str(m, "outVolume"), "outType", str(m, "outType"), "electrombile", str(m, "electrombile"),
                        "smallImg", ""),
                "deliveryServiceModelVO", obj("pickStore", str(o, "pickCarStationAddress"), "backStore", str(o, "returnCarStationAddress"),
                        "pickNavigationCustomName", str(o, "pickCarAddress"), "pickNavigationLatitude", str(o, "pickCarLatitude"),
                        "pickNavigationLongitude", str(o, "pickCarLongitude"), "backNavigationCustomName", str(o, "returnCarAddress"),
                        "backNavigationLatitude", str(o, "returnCarLatitude"), "backNavigationLongitude", str(o, "returnCarLongitude"),
                        "pickRemarks", "", "backRemarks", "", "deliverFlag", 0),
                "orderDetailModelVO", obj("mobile", store.seed.get("helpPhone").getAsString(), "type", type, "typeName", typeName,
                        "headerTips", "0".equals(status) ? "请在" + PAY_MINUTES + "分钟内完成支付" : "",
                        "orderNumber", str(o, "orderNumber"), "orderTime", str(o, "orderTime"),
                        "stopPayOrderTime", String.valueOf(o.get("payTime").getAsLong()),
                        "currentTime", String.valueOf(System.currentTimeMillis()), "showAmount", str(o, "needPay"),
                        "license", str(o, "license"), "carId", str(o, "carId"), "pickCarDate", str(o, "pickCarDate"),
                        "backCarDate", str(o, "returnCarDate"), "preferentialAmount", "0", "dayNum", o.get("dayNum").getAsInt(),
                        "carImgModelVOS", pics, "orderMidStyleEnums", sections, "payJumpType", payJumpType),
                "cancelOrderShowDetailVO", obj("cancelOrderTime", PAY_MINUTES, "cancelFee", "0"),
                "overtimeOrderShowDetailVO", obj("str", overtimeText(store)),
                "beforeOrderOperatorDetailsVO", obj("isFee", m.get("isFee").getAsInt(), "operatorShortName", "自营"),
                "chargeGroupDTOS", group,
                "orderYJModelVO", obj("creditType", 1, "carDeposit", money(m.get("carDeposit").getAsDouble()), "carDepositBackType", 1,
                        "violationDeposit", money(m.get("violationDeposit").getAsDouble()), "violationDepositBackType", 1,
                        "violationDepositBackDay", store.seed.get("violationSettingDays").getAsString(), "yj", str(o, "yj"),
                        "zmCarDeposit", money(m.get("carDeposit").getAsDouble()), "zmViolationDeposit", money(m.get("violationDeposit").getAsDouble()),
                        "creditShow", !depositPaid, "clxyf", zmScore(), "readyMoneyType", depositPaid ? 3 : 1, "readyMoneyShow", !depositPaid));
    }

    private MockResponse renewalPreview(JsonObject o, int days) {
        if (!open(o) || "3".equals(str(o, "status"))) {
            return fail("ic0016", "订单已还车");
        }
        days = Math.max(1, days);
        double price = dayPrice(o);
        long end = Times.parse(str(o, "returnCarDate"), System.currentTimeMillis());
        JsonArray items = new JsonArray();
        items.add(priceItem("1", "续租租金", price, days, "天"));
        return ok(obj("orderId", str(o, "orderId"), "orderNumber", str(o, "orderNumber"), "dayNum", days,
                "carName", str(o, "carName"), "license", str(o, "license"), "pickCarAddress", str(o, "pickCarAddress"),
                "pickCarDate", str(o, "pickCarDate"), "power", str(o, "power"), "transmission", str(o, "transmission"),
                "sweptVolume", str(o, "sweptVolume"), "capacity", str(o, "capacity"), "carTypePic", "",
                "renewalAmount", money(price * days), "priceItems", items, "packageList", new JsonArray(),
                "estimatePickCarDate", str(o, "returnCarDate"), "estimateReturnCarDate", Times.format(end + days * DAY)));
    }

    // ------------------------------------------------------------------ payments

    /** What a payment (consumType + its ids) would pay, and how it is booked once paid. */
    private final class Payment {
        final BackendStore.Account account;
        final Map<String, String> params;
        String error;
        double amount;
        String title;
        JsonObject coupon;

        Payment(BackendStore.Account account, Map<String, String> params) {
            this.account = account;
            this.params = params;
            JsonObject o = store.order(p("orderId"));
            boolean own = o != null && account.id.equals(str(o, "userId"));
            switch (p("consumType")) {
                case "7":
                    if (!own || Double.parseDouble(str(o, "needPay").isEmpty() ? "0" : str(o, "needPay")) <= 0) {
                        error = "订单无需支付";
                    } else {
                        amount = Double.parseDouble(str(o, "needPay"));
                        title = "订单支付";
                        // a street order's package is paid less the coupon the user chose on it
                        if ("3".equals(str(o, "businessType")) && !p("couponId").isEmpty()) {
                            coupon = chosenCoupon(account, p("couponId"));
                            amount -= discount(coupon, amount);
                        }
                    }
                    break;
                case "6":
                    JsonObject renewal = pendingRenewal(p("orderId"));
                    if (!own || renewal == null) {
                        error = "暂无待支付的续租订单";
                    } else {
                        amount = renewal.get("amount").getAsDouble();
                        title = "续租支付";
                    }
                    break;
                case "27":
                    if (!own || "2".equals(str(o, "yjStatus"))) {
                        error = "押金无需支付";
                    } else {
                        amount = Double.parseDouble(str(o, "yj"));
                        title = "订单押金";
                    }
                    break;
                case "16":
                    amount = parse(p("money"));
                    if (p("money").isEmpty()) {
                        // Without an amount (the H5 deposit sheet): the deposit still due on the account.
                        amount = -account.deposit;
                        for (JsonObject m : store.models) {
                            amount = Math.max(amount, m.get("carDeposit").getAsDouble() - account.deposit);
                        }
                    }
                    title = "缴纳押金";
                    if (!(amount > 0)) {
                        error = "押金金额不正确";
                    }
                    break;
                case "8":
                    error = "违章记录不存在";
                    for (JsonObject v : account.violations) {
                        if (str(v, "peccancyId").equals(p("violationId")) && !"1".equals(str(v, "payStatus"))) {
                            amount = parse(str(v, "peccancyCost"));
                            title = "违章缴费";
                            error = null;
                        }
                    }
                    break;
                case FREEZE:
                    amount = parse(str(store.seed.getAsJsonObject("comInfo"), "zmAmount"));
                    title = "芝麻信用免押";
                    break;
                case RECHARGE:
                    amount = parse(p("money"));
                    title = "余额充值";
                    if (!(amount > 0)) {
                        error = "充值金额不正确";
                    }
                    break;
                default:
                    error = "暂不支持该支付";
            }
        }

        private String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        void book() {
            JsonObject o = store.order(p("orderId"));
            switch (p("consumType")) {
                case "7":
                    if (coupon != null) {
                        coupon.addProperty("status", "1");
                        o.addProperty("couponId", str(coupon, "userCouponId"));
                    }
                    o.addProperty("paid", o.get("paid").getAsDouble() + amount);
                    o.addProperty("needPay", "0.00");
                    o.addProperty("returnViolationStatus", "3");
                    o.addProperty("orderPayStatus", "1");
                    if ("0".equals(str(o, "status"))) {
                        o.addProperty("status", "1");
                        if (str(o, "carId").isEmpty()) {
                            JsonObject car = freeCar(str(o, "carTypeId"), str(o, "pickStationId"));
                            if (car != null) {
                                assignCar(o, car);
                            }
                        }
                    } else if ("3".equals(str(o, "status"))) {
                        o.addProperty("status", "6");
                    }
                    break;
                case "6":
                    JsonObject renewal = pendingRenewal(p("orderId"));
                    renewal.addProperty("paid", true);
                    int days = renewal.get("dayNum").getAsInt();
                    long end = Times.parse(str(o, "returnCarDate"), System.currentTimeMillis());
                    o.addProperty("returnCarDate", Times.format(end + days * DAY));
                    o.addProperty("dayNum", o.get("dayNum").getAsInt() + days);
                    o.addProperty("paid", o.get("paid").getAsDouble() + amount);
                    break;
                case "27":
                    // the app reads yjStatus "2" as paid ("1" is a payment under way)
                    o.addProperty("yjStatus", "2");
                    break;
                case "16":
                    account.deposit += amount;
                    account.depositChannel = p("payChannel");
                    account.depositReturnRequested = false;
                    break;
                case FREEZE:
                    account.depositFreeze = true;
                    account.deposit = amount;
                    account.depositReturnRequested = false;
                    break;
                case RECHARGE:
                    double bonus = rechargeBonus(amount);
                    account.balance += amount + bonus;
                    account.balanceLog.add(0, obj("consumptionMoney", money(amount + bonus), "consumerDate", System.currentTimeMillis(),
                            "consumerType", title, "remarks", bonus > 0 ? "含赠送" + money(bonus) + "元" : "", "bonus", bonus));
                    break;
                default: // "8"
                    for (JsonObject v : account.violations) {
                        if (str(v, "peccancyId").equals(p("violationId"))) {
                            v.addProperty("payStatus", "1");
                            v.addProperty("status", "2");
                        }
                    }
            }
            store.message(account, title + money(amount) + (FREEZE.equals(p("consumType")) ? "元已冻结。" : "元已支付成功。"));
        }
    }

    /** The bonus the recharge campaign gives for exactly this amount. */
    private double rechargeBonus(double amount) {
        for (JsonElement e : store.seed.getAsJsonObject("rechargeCampaign").getAsJsonArray("campaignList")) {
            if (parse(str(e.getAsJsonObject(), "rechargeamount")) == amount) {
                return parse(str(e.getAsJsonObject(), "bonusAmount"));
            }
        }
        return 0;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private JsonObject pendingRenewal(String orderId) {
        for (JsonObject renewal : store.renewals) {
            if (str(renewal, "orderId").equals(orderId) && !renewal.get("paid").getAsBoolean()) {
                return renewal;
            }
        }
        return null;
    }

    private MockResponse balancePay(BackendServer.Req r) {
        Payment payment = new Payment(r.account, r.params);
        if (payment.error != null) {
            return fail("ec00500", payment.error);
        }
        if (r.account.balance < payment.amount) {
            return fail("ec00501", "余额不足，请选择其他支付方式");
        }
        r.account.balance -= payment.amount;
        r.account.balanceLog.add(0, obj("consumptionMoney", money(-payment.amount), "consumerDate", System.currentTimeMillis(),
                "consumerType", payment.title, "remarks", "余额支付"));
        payment.book();
        return okMsg("支付成功", null);
    }

    /** A balance recharge through WeChat / Alipay (campaignId, money); booked when confirmed. */
    MockResponse recharge(BackendServer.Req r, boolean wechat) {
        Map<String, String> params = new LinkedHashMap<>(r.params);
        params.put("consumType", RECHARGE);
        return outsidePay(r.account, params, wechat);
    }

    /** A WeChat / Alipay payment request; the payment is booked only when confirmPayment is called. */
    private MockResponse outsidePay(BackendServer.Req r, boolean wechat) {
        return outsidePay(r.account, new LinkedHashMap<>(r.params), wechat);
    }

    private MockResponse outsidePay(BackendStore.Account account, Map<String, String> params, boolean wechat) {
        params.put("payChannel", wechat ? "13" : "15"); // the app's refund channel codes: 13 WeChat, 15 Alipay
        Payment payment = new Payment(account, params);
        if (payment.error != null) {
            return fail("ec00500", payment.error);
        }
        String outTradeNo = "P" + store.nextId();
        pendingPayments.put(outTradeNo, payment);
        // out_trade_no, total_amount and subject sit directly in the string, not inside
        // biz_content, and no sign is added, unlike an Alipay app pay order string.
        return ok(wechat ? wechatPay(outTradeNo)
                : obj("orderSignInfo", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + outTradeNo
                + "&total_amount=" + money(payment.amount) + "&subject=" + payment.title));
    }

    /**
     * The payment notice of WeChat / Alipay for an out_trade_no handed out above: books it. A
     * test calls this to play a paid outcome; otherwise payments stay unpaid.
     */
    boolean confirmPayment(String outTradeNo) {
        // The payment is booked with no signature or paid amount to check. WeChat Pay and Alipay
        // notices carry both for the receiving server to verify.
        synchronized (store) {
            Payment pending = pendingPayments.remove(outTradeNo);
            if (pending == null) {
                return false;
            }
            pending.book();
            return true;
        }
    }

    /** The out_trade_no of the last WeChat / Alipay payment handed out, for a test to confirm. */
    String lastPendingPayment() {
        String last = null;
        for (String key : pendingPayments.keySet()) {
            last = key;
        }
        return last;
    }
}
