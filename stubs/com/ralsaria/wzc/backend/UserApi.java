/**
 * Stand-in backend's user endpoints (part of the stand-in for the app's backend server): pages,
 * SMS codes, login, user centre and identity, uploads, deposit, balance, invoices, addresses,
 * messages, violations and feedback.
 */
package com.ralsaria.wzc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import static com.ralsaria.wzc.backend.BackendServer.fail;
import static com.ralsaria.wzc.backend.BackendServer.obj;
import static com.ralsaria.wzc.backend.BackendServer.ok;
import static com.ralsaria.wzc.backend.BackendServer.okMsg;
import static com.ralsaria.wzc.backend.BackendServer.page;

class UserApi {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private final BackendServer server;
    private final BackendStore store;
    private final Random random = new Random();

    UserApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // pages
        server.open("/company/agreement", r -> BackendServer.html("用户协议",
                "<p>本协议是您与平台之间关于注册、登录及使用租车服务所订立的协议。</p>"
                        + "<p>用车前须完成身份证与驾驶证认证，并按计费规则支付费用。</p>"));
        server.open("/company/privacy", r -> BackendServer.html("隐私政策",
                "<p>我们仅为提供租车服务收集您的手机号、证件照片与用车期间的位置信息。</p>"));
        server.open("/company/billingRules", r -> billingRules());

        // SMS code and login
        server.open("/v1/appUser/getCode", this::smsCode);
        server.open("/user/getValidateCode", this::smsCode);
        server.open("/user/newFastLogin", this::fastLogin);
        server.open("/user/loginByLocalMobile", this::carrierLogin);
        // One auth info for every login: the AuthTask stand-in derives its auth_code from it, so the
        // phone's one Alipay account comes back with the same code, which stands for that account.
        server.open("/v1/alipay/getAuthInfo", r -> ok("apiname=com.alipay.account.auth&app_id=stand-in&method=alipay.open.auth.sdk.code.get"
                + "&scope=kuaijie&target_id=app-login"));
        server.open("/v1/alipay/login", r -> thirdPartyLogin("alipay", r.p("code")));
        server.open("/v1/weChat/login", r -> thirdPartyLogin("wechat", r.p("code")));
        server.user("/user/center/saveWechatAppOpen", this::bindWechat);
        server.user("/user/logout", r -> {
            r.account.loginToken = null;
            r.account.loginToken2 = null;
            return ok(null);
        });
        server.user("/v1/appUser/unRegistUserVify", r -> {
            String busy = busyReason(r.account);
            return busy == null ? okMsg("可以注销", null) : fail("ec00050", busy);
        });
        server.user("/v1/appUser/unRegistUser", r -> {
            if (!codeMatches(r.account.phone, r.p("code"))) {
                return fail("ec00003", "验证码错误");
            }
            String busy = busyReason(r.account);
            if (busy != null) {
                return fail("ec00050", busy);
            }
            store.accounts.remove(r.account.phone);
            return okMsg("账号已注销", null);
        });
        server.user("/user/changePhone", r -> checkIdentity(r) == null ? ok(null) : fail("ec00060", checkIdentity(r)));
        server.user("/user/doChangePhone", this::changePhone);

        // user centre and identity
        server.user("/user/center/userInfo", r -> ok(r.account.info));
        server.user("/user/center/userAccountInfo", r -> ok(obj("zmStatus", r.account.depositFreeze ? "1" : "0",
                "freezingDeposit", r.account.deposit, "availableFunds", r.account.balance,
                "zmScore", store.seed.getAsJsonObject("comInfo").get("zmScore").getAsString())));
        server.user("/user/checkStatus", this::checkStatus);
        server.user("/user/center/idCardUpload", this::idCardUpload);
        server.user("/user/center/getBizToken", r -> {
            if ("1".equals(r.p("type")) && r.account.info.get("faceState").getAsInt() == 1) {
                return fail("ec00149", "您已完成人脸认证");
            }
            String bizToken = UUID.randomUUID().toString();
            r.account.info.addProperty("bizToken", bizToken);
            return ok(obj("bizToken", bizToken));
        });
        server.user("/user/center/verify", this::faceVerify);
        server.user("/file/uploadPicture", this::upload);
        server.user("/user/center/saveUserReview", r -> {
            r.account.feedback.add(obj("feedbackType", r.p("feedbackType"), "content", r.p("content"),
                    "pictureList", r.p("pictureList"), "createTime", System.currentTimeMillis()));
            return okMsg("感谢您的反馈", null);
        });

        // deposit
        server.user("/user/center/getRechargeBond", r -> ok(obj("needPay", money(requiredDeposit(r.p("carId"))),
                "paied", money(r.account.depositFreeze ? 0 : r.account.deposit))));
        server.user("/user/center/unFreezeOrder", r -> {
            if (!r.account.depositFreeze) {
                return fail("ec00070", "暂无冻结的押金");
            }
            String busy = busyReason(r.account);
            if (busy != null) {
                return fail("ec00050", busy);
            }
            r.account.depositFreeze = false;
            r.account.deposit = 0;
            return okMsg("押金已解冻", null);
        });
        server.user("/user/center/getViolationSettingDays", r -> ok(store.seed.get("violationSettingDays").getAsString()));
        server.user("/user/center/request4Bond", this::depositReturn);
        server.user("/user/center/userRefundList", r -> ok(page(r.account.refunds, r)));
        server.user("/user/center/userRefundDetail", r -> {
            for (JsonObject refund : r.account.refunds) {
                // an order's detail asks by its orderId with refundId 0
                if (refund.get("refundId").getAsString().equals(r.p("refundId"))
                        || "0".equals(r.p("refundId")) && !r.p("orderId").isEmpty() && r.p("orderId").equals(str(refund, "orderId"))) {
                    return ok(refund);
                }
            }
            return fail("ec00071", "退款记录不存在");
        });

        // balance
        server.user("/user/center/balanceList", r -> ok(page(r.account.balanceLog, r)));
        server.user("/user/center/getBalanceWithdrawDetail", r -> ok(obj("balanceTotal", r.account.balance,
                "notWithdrawAbleAmount", bonus(r.account), "withdrawAbleAmount", r.account.balance - bonus(r.account))));
        // Only recharges and recharge bonuses reach the balance here, so the platform and oil parts stay 0.
        server.user("/user/center/getUserBalanceDetail", r -> ok(obj("normal", r.account.balance - bonus(r.account),
                "campaign", bonus(r.account), "platform", 0.0, "oil", 0.0)));
        server.user("/payment/wechat/miniWithdrawal", this::withdraw);
        server.user("/user/center/getUserWithdrawalRecord", r -> ok(withdrawals(r.account)));
        server.user("/campaign/campaignWithdrawRecord", r -> ok(new JsonArray()));
        server.open("/payment/getRechargePayType", r -> ok(store.seed.get("rechargeCampaign")));
        server.user("/payment/ali/rechargeByApp", r -> server.orders.recharge(r, false));
        server.user("/payment/wechat/rechargeByApp", r -> server.orders.recharge(r, true));

        // invoices and addresses
        server.user("/order/ableInvoiceOrderList", r -> ok(page(invoiceable(r), r)));
        server.user("/order/countAbleInvoice", this::countAbleInvoice);
        server.user("/order/saveInvoice", this::saveInvoice);
        server.user("/order/invoiceList", r -> ok(page(r.account.invoices, r)));
        server.user("/order/invoiceOrders", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : store.orders) {
                if (r.p("invoiceId").equals(str(o, "invoiceId"))) {
                    list.add(obj("amount", str(o, "actualAmount"), "businessType", str(o, "businessType"),
                            "createTimeStr", str(o, "orderTime"), "pickCarAddress", str(o, "pickCarAddress"),
                            "returnCarAddress", str(o, "returnCarAddress"), "taxpayerType", 1));
                }
            }
            for (JsonObject e : r.account.balanceLog) {
                if (r.p("invoiceId").equals(str(e, "invoiceId"))) {
                    list.add(obj("amount", money(rechargePaid(e)), "businessType", "",
                            "createTimeStr", Times.format(e.get("consumerDate").getAsLong()), "taxpayerType", 1));
                }
            }
            return ok(list);
        });
        server.user("/order/addInvoiceInfo", this::saveInvoiceTitle);
        server.user("/order/deleteInvoiceInfo", r -> removeById(r.account.invoiceTitles, "invoiceInfoId", r.p("invoiceInfoId")));
        server.user("/order/getInvoiceInfo", r -> ok(r.account.invoiceTitles));
        server.user("/order/saveAddress", this::saveAddress);
        server.user("/order/deleteAddress", r -> removeById(r.account.addresses, "addressId", r.p("addressId")));
        server.user("/order/getAddressList", r -> ok(r.account.addresses));
        server.user("/order/getDefaultAddress", r -> {
            for (JsonObject a : r.account.addresses) {
                if (a.get("isDefault").getAsInt() == 1) {
                    return ok(a);
                }
            }
            return r.account.addresses.isEmpty() ? ok(null) : ok(r.account.addresses.get(0));
        });

        // messages and violations
        server.user("/message/getMessage", r -> ok(page(r.account.messages, r)));
        server.user("/message/isUnRead", r -> {
            int unread = 0;
            for (JsonObject m : r.account.messages) {
                unread += m.get("status").getAsInt() == 0 ? 1 : 0;
            }
            return ok(unread);
        });
        server.user("/message/updateMessage", r -> {
            List<String> ids = Arrays.asList(r.p("messageIdList").replace("[", "").replace("]", "").replace(" ", "").split(","));
            for (JsonObject m : r.account.messages) {
                if (ids.contains(m.get("messageId").getAsString())) {
                    m.addProperty("status", 1);
                }
            }
            return ok(null);
        });
        server.user("/violations/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : r.account.violations) {
                if (r.p("inputType").isEmpty() || r.p("inputType").equals(str(v, "inputType"))) {
                    list.add(v);
                }
            }
            return ok(page(list, r));
        });
        server.user("/violations/detail", r -> {
            JsonObject v = violation(r.account, r.p("id"));
            return v == null ? fail("ec00080", "违章记录不存在") : ok(v);
        });
        server.user("/violations/handle", r -> {
            JsonObject v = violation(r.account, r.p("id"));
            if (v == null) {
                return fail("ec00080", "违章记录不存在");
            }
            // handled: under review
            v.addProperty("dealStatus", "1");
            v.addProperty("status", "1");
            JsonArray pictures = new JsonArray();
            for (String picture : r.p("dealPictureList").split(",")) {
                pictures.add(picture);
            }
            v.add("dealPictureList", pictures);
            return okMsg("已提交处理", null);
        });
    }

    // ------------------------------------------------------------------ pages

    private MockResponse billingRules() {
        StringBuilder rows = new StringBuilder("<table border=\"1\"><tr><th>车型</th><th>日租价</th><th>分时价</th><th>里程费</th></tr>");
        for (JsonObject m : store.models) {
            rows.append("<tr><td>").append(BackendServer.escape(str(m, "comCarTypeName"))).append("</td><td>")
                    .append(str(m, "dayPrice")).append("元/天</td><td>").append(str(m, "minutePrice"))
                    .append("元/分钟</td><td>").append(str(m, "mileagePrice")).append("元/公里</td></tr>");
        }
        return BackendServer.html("计费规则", rows.append("</table>").toString());
    }

    // ------------------------------------------------------------------ SMS and login

    private MockResponse smsCode(BackendServer.Req r) {
        String phone = r.p("phone");
        if (!PHONE.matcher(phone).matches()) {
            return fail("ec00001", "请输入正确的手机号");
        }
        // four digits: the app's code boxes (PhoneCode) take four, ActivityCouponVM wants at least four
        String code = String.format("%04d", random.nextInt(10000));
        store.smsCodes.put(phone, code);
        return okMsg("验证码已发送", null);
    }

    private boolean codeMatches(String phone, String code) {
        String sent = store.smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            store.smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    private MockResponse fastLogin(BackendServer.Req r) {
        String phone = r.p("phone");
        if (!PHONE.matcher(phone).matches()) {
            return fail("ec00001", "请输入正确的手机号");
        }
        if ("99".equals(r.p("source"))) {
            if (!store.thirdPartyPhones.containsValue(phone)) {
                return fail("ec00002", "请使用手机验证码登录");
            }
        } else if (!codeMatches(phone, r.p("validCode"))) {
            return fail("ec00003", "验证码错误，请重新输入");
        }
        boolean isNew = !store.accounts.containsKey(phone);
        BackendStore.Account a = store.login(phone);
        if (!r.p("unionid").isEmpty()) {
            a.unionid = r.p("unionid");
            a.wechatBound = true;
        }
        if (!r.p("alipayUserid").isEmpty()) {
            a.alipayUserid = r.p("alipayUserid");
        }
        return okMsg("登录成功", user(a, isNew));
    }

    /** The carrier's one-key login token names the SIM's phone number; other tokens are refused. */
    private MockResponse carrierLogin(BackendServer.Req r) {
        Matcher m = PHONE.matcher(r.p("token"));
        if (!m.find()) {
            return fail("ec00004", "一键登录失败，请使用验证码登录");
        }
        boolean isNew = !store.accounts.containsKey(m.group());
        return okMsg("登录成功", user(store.login(m.group()), isNew));
    }

    private JsonObject user(BackendStore.Account a, boolean isNew) {
        return obj("id", a.id, "userName", str(a.info, "name"), "phone", a.phone, "status", "1",
                "avaliableFund", money(a.balance), "couponCount", a.coupons.size(),
                "isNewRegist", isNew ? 1 : 0, "loginToken", a.loginToken, "loginToken2", a.loginToken2);
    }

    /**
     * A WeChat / Alipay authorisation code stands for one outside account: one already bound to a
     * user answers with that user's phone (the app then logs in with source 99), otherwise with the
     * outside id to bind at phone login.
     */
    private MockResponse thirdPartyLogin(String kind, String code) {
        if (code.isEmpty()) {
            return fail("ec00005", "授权失败");
        }
        String outsideId = outsideId(kind, code);
        for (BackendStore.Account a : store.accounts.values()) {
            if (outsideId.equals(kind.equals("wechat") ? a.unionid : a.alipayUserid)) {
                store.thirdPartyPhones.put(outsideId, a.phone);
                return ok(obj("registerVo", obj("phone", a.phone)));
            }
        }
        return ok(kind.equals("wechat") ? obj("unionid", outsideId) : obj("userId", outsideId));
    }

    private static String outsideId(String kind, String code) {
        return (kind.equals("wechat") ? "wx" : "2088") + Integer.toHexString(code.hashCode() & 0x7fffffff);
    }

    private MockResponse bindWechat(BackendServer.Req r) {
        if (r.p("code").isEmpty()) {
            return fail("ec00005", "授权失败");
        }
        String unionid = outsideId("wechat", r.p("code"));
        for (BackendStore.Account a : store.accounts.values()) {
            if (a != r.account && unionid.equals(a.unionid)) {
                return fail("ec00006", "该微信已绑定其他账号");
            }
        }
        r.account.unionid = unionid;
        r.account.wechatBound = true;
        return okMsg("绑定成功", null);
    }

    /** Why the account cannot be closed or its deposit returned now; null when nothing is open. */
    private String busyReason(BackendStore.Account a) {
        for (JsonObject o : store.orders) {
            if (a.id.equals(str(o, "userId")) && OrderApi.open(o)) {
                return "您有未完成的订单，暂不能操作";
            }
        }
        return null;
    }

    /** Checks oldPhone, and the name and ID number when the ID card was verified; null if all match. */
    private String checkIdentity(BackendServer.Req r) {
        if (!r.p("oldPhone").equals(r.account.phone)) {
            return "原手机号不正确";
        }
        if ("1".equals(str(r.account.info, "idStatus"))
                && (!r.p("userName").equals(str(r.account.info, "name")) || !r.p("credentials").equals(str(r.account.info, "credentials")))) {
            return "姓名或身份证号不正确";
        }
        return null;
    }

    private MockResponse changePhone(BackendServer.Req r) {
        String reason = checkIdentity(r);
        if (reason != null) {
            return fail("ec00060", reason);
        }
        String phone = r.p("phone");
        if (!PHONE.matcher(phone).matches()) {
            return fail("ec00001", "请输入正确的手机号");
        }
        if (store.accounts.containsKey(phone)) {
            return fail("ec00061", "该手机号已注册");
        }
        if (!codeMatches(phone, r.p("vCode"))) {
            return fail("ec00003", "验证码错误");
        }
        store.accounts.remove(r.account.phone);
        r.account.phone = phone;
        r.account.info.addProperty("phoneNum", phone);
        store.accounts.put(phone, r.account);
        return okMsg("手机号已更换", null);
    }

    // ------------------------------------------------------------------ user centre

    private MockResponse checkStatus(BackendServer.Req r) {
        for (JsonObject o : store.orders) {
            if (r.account.id.equals(str(o, "userId")) && "3".equals(str(o, "status")) && "1".equals(str(o, "returnViolationStatus"))) {
                return ok(obj("type", "1", "orderId", str(o, "orderId"), "businessType", str(o, "businessType")));
            }
        }
        for (JsonObject v : r.account.violations) {
            if (!"1".equals(str(v, "payStatus"))) {
                return ok(obj("type", "2", "violaionId", str(v, "peccancyId")));
            }
        }
        return ok(obj("type", "0"));
    }

    private MockResponse idCardUpload(BackendServer.Req r) {
        JsonObject info = r.account.info;
        switch (r.p("type")) {
            case "1":
                if (!uploaded(r.p("idCardPic")) || !uploaded(r.p("idCardPic2"))) {
                    return fail("ec00010", "请上传身份证正反面照片");
                }
                info.addProperty("idPic", r.p("idCardPic"));
                info.addProperty("idPic2", r.p("idCardPic2"));
                info.addProperty("idStatus", "1");
                return okMsg("身份证认证成功", null);
            case "2":
                if (!uploaded(r.p("dlPic")) || !uploaded(r.p("dlPic2"))) {
                    return fail("ec00011", "请上传驾驶证正副页照片");
                }
                info.addProperty("driverCardPic", r.p("dlPic"));
                info.addProperty("driverCardPic2", r.p("dlPic2"));
                info.addProperty("driveArchivesNumber", r.p("driveArchivesNumber"));
                info.addProperty("driverLicenseType", 0);
                info.addProperty("driverStatus", "1");
                return okMsg("驾驶证认证成功", null);
            case "7":
                if (!uploaded(r.p("dlPic"))) {
                    return fail("ec00011", "请上传电子驾驶证");
                }
                info.addProperty("driverCardPic", r.p("dlPic"));
                info.addProperty("driverLicenseType", 1);
                info.addProperty("driverStatus", "1");
                return okMsg("驾驶证认证成功", null);
            case "5":
                if (!uploaded(r.p("handIdPic"))) {
                    return fail("ec00012", "请上传手持身份证照片");
                }
                info.addProperty("handIdPic", r.p("handIdPic"));
                return okMsg("上传成功", null);
            default:
                return fail("ec00013", "认证类型错误");
        }
    }

    private boolean uploaded(String relativePath) {
        return store.uploads.containsKey(relativePath);
    }

    /** Liveness result: passes when it carries the bizToken handed out and a liveness data file. */
    private MockResponse faceVerify(BackendServer.Req r) {
        JsonElement issued = r.account.info.get("bizToken");
        if (issued == null || !issued.getAsString().equals(r.p("bizToken")) || r.files.isEmpty()) {
            return fail("ec00150", "人脸认证失败，请重试");
        }
        r.account.info.remove("bizToken");
        if ("2".equals(r.p("type"))) {
            JsonObject order = store.order(r.p("orderId"));
            if (order == null) {
                return fail("ec00100", "订单不存在");
            }
            order.addProperty("certifyStatus", 1);
        } else {
            r.account.info.addProperty("faceState", 1);
        }
        return okMsg("认证通过", null);
    }

    private MockResponse upload(BackendServer.Req r) {
        if (r.files.isEmpty()) {
            return fail("ec00020", "请选择图片");
        }
        JsonArray data = new JsonArray();
        for (BackendServer.Part part : r.files) {
            String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : ".jpg";
            String relative = "/upload/" + (r.p("type").isEmpty() ? "0" : r.p("type")) + "/" + store.nextId() + ext;
            store.uploads.put(relative, part.bytes);
            data.add(obj("relativePath", relative, "absolutePath", server.baseUrl + "/files" + relative, "driveArchivesNumber", ""));
        }
        return okMsg("上传成功", data);
    }

    // ------------------------------------------------------------------ deposit and balance

    private double requiredDeposit(String carId) {
        JsonObject car = store.car(carId);
        if (car != null) {
            return store.model(str(car, "carTypeId")).get("carDeposit").getAsDouble();
        }
        double max = 0;
        for (JsonObject m : store.models) {
            max = Math.max(max, m.get("carDeposit").getAsDouble());
        }
        return max;
    }

    private MockResponse depositReturn(BackendServer.Req r) {
        BackendStore.Account a = r.account;
        if (a.deposit <= 0 || a.depositFreeze) {
            return fail("ec00072", "暂无可退还的押金");
        }
        if (a.depositReturnRequested) {
            return fail("ec00073", "押金退还申请处理中");
        }
        String busy = busyReason(a);
        if (busy != null) {
            return fail("ec00050", busy);
        }
        a.depositReturnRequested = true;
        store.addRefund(a, null, "押金退还", a.deposit, 6, "1", a.depositChannel);
        store.message(a, "您的押金退还申请已提交，将原路退回。");
        return okMsg("申请已提交", null);
    }

    /** Recharge bonus part of the balance, which cannot be withdrawn. */
    private static double bonus(BackendStore.Account a) {
        double bonus = 0;
        for (JsonObject e : a.balanceLog) {
            if (e.has("bonus")) {
                bonus += e.get("bonus").getAsDouble();
            }
        }
        return Math.min(bonus, a.balance);
    }

    private MockResponse withdraw(BackendServer.Req r) {
        BackendStore.Account a = r.account;
        if (!a.wechatBound) {
            return fail("ec00183", "请先绑定微信");
        }
        double amount = a.balance - bonus(a);
        if (amount <= 0) {
            return fail("ec00184", "暂无可提现余额");
        }
        a.balance -= amount;
        a.balanceLog.add(0, obj("consumptionMoney", money(-amount), "consumerDate", System.currentTimeMillis(),
                "consumerType", "余额提现", "withdrawal", amount, "remarks", "提现至微信", "paymentNo", "TX" + store.nextId()));
        return okMsg("提现申请已提交", null);
    }

    private static JsonArray withdrawals(BackendStore.Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject e : a.balanceLog) {
            if (e.has("withdrawal")) {
                // accountType 12 and withdrawalType "1" are the app's codes for WeChat
                list.add(obj("paymentNo", e.get("paymentNo").getAsString(), "createTime", e.get("consumerDate").getAsLong(),
                        "withdrawalAmount", e.get("withdrawal").getAsDouble(), "withdrawalStatus", 1,
                        "accountType", "12", "withdrawalType", "1", "remark", "提现至微信"));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ invoices and addresses

    private List<JsonObject> invoiceableOrders(BackendStore.Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (a.id.equals(str(o, "userId")) && OrderApi.paidAndDone(o) && !o.has("invoiceId")) {
                list.add(obj("orderId", str(o, "orderId"), "orderNumber", str(o, "orderNumber"), "pickTime", str(o, "pickCarDate"),
                        "picTimeWeek", Times.week(str(o, "pickCarDate")), "amount", str(o, "actualAmount"), "businessType", str(o, "businessType"),
                        "pickCarAddress", str(o, "pickCarAddress"), "createTime", o.get("createTime").getAsLong(), "taxpayerType", 1));
            }
        }
        return list;
    }

    /** What may still be invoiced: finished orders (invoiceCategory 1) or recharges (2, the balance). */
    private List<JsonObject> invoiceable(BackendServer.Req r) {
        return "2".equals(r.p("invoiceCategory")) ? invoiceableRecharges(r.account) : invoiceableOrders(r.account);
    }

    /** The recharges of the balance not yet invoiced, each with an id handed out on first listing. */
    private List<JsonObject> invoiceableRecharges(BackendStore.Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : a.balanceLog) {
            if (e.has("bonus") && !e.has("invoiceId")) {
                if (!e.has("rechargeId")) {
                    e.addProperty("rechargeId", store.nextId());
                }
                list.add(obj("orderId", str(e, "rechargeId"), "orderNumber", "CZ" + str(e, "rechargeId"),
                        "chargeTime", Times.format(e.get("consumerDate").getAsLong()), "amount", money(rechargePaid(e)),
                        "createTime", e.get("consumerDate").getAsLong(), "taxpayerType", 1));
            }
        }
        return list;
    }

    /** What the user paid for a recharge: the credited money without the bonus. */
    private static double rechargePaid(JsonObject e) {
        return Double.parseDouble(str(e, "consumptionMoney")) - e.get("bonus").getAsDouble();
    }

    private MockResponse countAbleInvoice(BackendServer.Req r) {
        List<String> ids = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        double total = 0;
        for (JsonObject o : invoiceable(r)) {
            ids.add(str(o, "orderId"));
            numbers.add(str(o, "orderNumber"));
            total += Double.parseDouble(str(o, "amount"));
        }
        return ok(obj("orderIds", ids, "orderNumbers", numbers, "totalMoney", money(total),
                "concatOrderIds", String.join(",", ids), "concatOrderNumbers", String.join(",", numbers)));
    }

    private MockResponse saveInvoice(BackendServer.Req r) {
        List<String> ids = Arrays.asList(r.p("orderIds").split(","));
        double total = 0;
        List<JsonObject> chosen = new ArrayList<>();
        boolean balance = "2".equals(r.p("invoiceCategory"));
        for (JsonObject o : balance ? r.account.balanceLog : store.orders) {
            if (balance ? o.has("bonus") && ids.contains(str(o, "rechargeId")) && !o.has("invoiceId")
                    : ids.contains(str(o, "orderId")) && r.account.id.equals(str(o, "userId")) && OrderApi.paidAndDone(o) && !o.has("invoiceId")) {
                chosen.add(o);
                total += balance ? rechargePaid(o) : Double.parseDouble(str(o, "actualAmount"));
            }
        }
        if (chosen.isEmpty()) {
            return fail("ec00090", "请选择要开票的订单");
        }
        if (r.p("invoiceTitle").isEmpty()) {
            return fail("ec00091", "请填写发票抬头");
        }
        String invoiceId = store.nextId();
        for (JsonObject o : chosen) {
            o.addProperty("invoiceId", invoiceId);
        }
        // invoiceCategory 1 trips, 2 balance recharges; invoiceWay 1 paper, 2 electronic (the app's codes)
        int category = balance ? 2 : 1;
        int way = r.i("invoiceWay", 1);
        r.account.invoices.add(0, obj("invoiceId", invoiceId, "amount", money(total), "createTimeStr", Times.format(System.currentTimeMillis()),
                "email", r.p("email"), "invoiceCategory", category, "invoiceWay", way, "invoiceTaxpayerNo", r.p("invoiceTaxpayerNo"),
                "invoiceTitle", r.p("invoiceTitle"), "mailAddress", r.p("mailAddress"), "logisticsCompany", "", "logisticsNo", "",
                "orderNumber", chosen.size(), "statusX", "0"));
        return okMsg("开票申请已提交", null);
    }

    private MockResponse saveInvoiceTitle(BackendServer.Req r) {
        if (r.p("invoiceTitle").isEmpty()) {
            return fail("ec00091", "请填写发票抬头");
        }
        JsonObject title = null;
        for (JsonObject t : r.account.invoiceTitles) {
            if (t.get("invoiceInfoId").getAsString().equals(r.p("invoiceInfoId"))) {
                title = t;
            }
        }
        if (title == null) {
            title = obj("invoiceInfoId", Integer.parseInt(store.nextId()));
            r.account.invoiceTitles.add(title);
        }
        for (String key : new String[]{"taxpayerType", "invoiceTitle", "invoiceTaxpayerNo", "registerAddress", "registerPhone", "bankName", "bankAccount"}) {
            title.addProperty(key, r.p(key));
        }
        return okMsg("保存成功", title);
    }

    private MockResponse saveAddress(BackendServer.Req r) {
        if (r.p("userName").isEmpty() || !PHONE.matcher(r.p("phone")).matches() || r.p("address").isEmpty()) {
            return fail("ec00092", "请填写完整的收件人、手机号和地址");
        }
        JsonObject address = null;
        for (JsonObject a : r.account.addresses) {
            if (a.get("addressId").getAsString().equals(r.p("addressId"))) {
                address = a;
            }
        }
        if (address == null) {
            address = obj("addressId", Integer.parseInt(store.nextId()));
            r.account.addresses.add(address);
        }
        boolean isDefault = "1".equals(r.p("isDefault")) || r.account.addresses.size() == 1;
        if (isDefault) {
            for (JsonObject a : r.account.addresses) {
                a.addProperty("isDefault", 0);
            }
        }
        for (String key : new String[]{"userName", "phone", "provinceId", "cityId", "districtId", "address", "postalCode"}) {
            address.addProperty(key, r.p(key));
        }
        address.addProperty("isDefault", isDefault ? 1 : 0);
        JsonObject city = store.city(r.p("cityId"));
        address.addProperty("provinceName", city == null ? r.p("provinceName") : str(city, "provinceName"));
        address.addProperty("cityName", city == null ? r.p("cityName") : str(city, "cityName"));
        address.addProperty("districtName", districtName(city, r.p("districtId"), r.p("districtName")));
        return okMsg("保存成功", null);
    }

    private static String districtName(JsonObject city, String districtId, String fallback) {
        if (city != null) {
            for (JsonElement d : city.getAsJsonArray("districts")) {
                if (str(d.getAsJsonObject(), "districtId").equals(districtId)) {
                    return str(d.getAsJsonObject(), "districtName");
                }
            }
        }
        return fallback;
    }

    private static MockResponse removeById(List<JsonObject> list, String key, String id) {
        for (JsonObject o : list) {
            if (o.get(key).getAsString().equals(id)) {
                list.remove(o);
                return okMsg("删除成功", null);
            }
        }
        return fail("ec00093", "记录不存在");
    }

    private static JsonObject violation(BackendStore.Account a, String id) {
        for (JsonObject v : a.violations) {
            if (str(v, "peccancyId").equals(id)) {
                return v;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }
}
