/*
 * Wraps OkHttp for the app's backend calls: it builds GET query strings or form and JSON bodies,
 * appends the common parameters comCode, versionCode and visitSource plus session headers,
 * enqueues the call, and hands the result back through a Handler. Two independent singletons live
 * here: getInstance and getNewInstance create an object that uses okHttpClient, heads and handler,
 * while initClient and getInstances create one that uses mOkHttpClient and mPlatform for the
 * builder-style API and execute. Each object sets only its own group of fields. On the first path
 * an HTTP 2xx always reaches onSuccess, with sendSuccess rewriting empty or status-"ic0002"
 * bodies, and network or non-2xx failures reach onFailure.
 */
package com.ralsaria.wzc.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralsaria.wzc.application.YwxApplication;
import com.ralsaria.wzc.beans.BaseDataBean;
import com.ralsaria.wzc.beans.Status;
import com.ralsaria.wzc.builder.GetBuilder;
import com.ralsaria.wzc.builder.HeadBuilder;
import com.ralsaria.wzc.builder.OtherRequestBuilder;
import com.ralsaria.wzc.builder.PostFileBuilder;
import com.ralsaria.wzc.builder.PostFormBuilder;
import com.ralsaria.wzc.builder.PostStringBuilder;
import com.ralsaria.wzc.request.RequestCall;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.Platform;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    /**
     * Instance for the initClient path; volatile so the double-checked creation there publishes a
     * fully built object.
     */
    private static volatile OkHttpUtils mInstance;
    private OkHttpClient mOkHttpClient;
    public static final long DEFAULT_MILLISECONDS = 10000;
    private Platform mPlatform;
    /**
     * Instance for the getInstance path; getNewInstance replaces it, and later getInstance calls
     * return the replacement.
     */
    private static OkHttpUtils okHttpUtils = null;//网络请求帮助类
    private OkHttpClient okHttpClient = null;//真正发送请求的对象
    /**
     * Shared header map; addAllHeads and addAllHeadsSMSICode clear and refill it for each request,
     * so entries put by the constructor or addHeads do not reach a request built by them.
     */
    private Map<String, String> heads = null;//请求头参数
    private Handler handler = null;//保证回调在主线程
    private Context context;

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient.Builder().connectTimeout(50L, TimeUnit.SECONDS)//超时时间
                .writeTimeout(50L, TimeUnit.SECONDS)//写入超时
                .readTimeout(50L, TimeUnit.SECONDS)//读取超时
                .build();
        // The Handler is bound to the looper of the thread running this constructor, and every
        // sendSuccess and sendFailure callback is posted to that thread.
        handler = new Handler(Looper.myLooper());//下面的操作在主线程
        heads = new HashMap<>();
        heads.put("Content-Type", "application/json; charset=utf-8");
    }

    public OkHttpUtils(Context mContext) {
        this.context = mContext;
    }

    /**
     * A null client is replaced by a default OkHttpClient; mPlatform supplies the executor that
     * execute's callbacks run on.
     */
    public OkHttpUtils(OkHttpClient mOkHttpClient) {
        if (mOkHttpClient == null) {
            this.mOkHttpClient = new OkHttpClient();
        } else {
            this.mOkHttpClient = mOkHttpClient;
        }
        mPlatform = Platform.get();
    }

    /**
     * 单例
     *
     * @return
     */
    public static OkHttpUtils getInstance() {
        if (okHttpUtils == null) {
            synchronized (OkHttpUtils.class) {
                okHttpUtils = new OkHttpUtils();
            }
        }
        return okHttpUtils;
    }

    /**
     * 返回单例新的实例 普通请求
     *
     * @return
     */
    public static OkHttpUtils getNewInstance() {
        // Discards the existing instance, giving a fresh client, handler and header map; the new
        // object also becomes what getInstance returns.
        okHttpUtils = new OkHttpUtils();
        return okHttpUtils;
    }


    public Map<String, String> getHeads() {
        return heads;
    }

    /**
     * Copies the key into a new String before storing it; the entry lasts only until the next
     * addAllHeads or addAllHeadsSMSICode clears the map.
     */
    public OkHttpUtils addHeads(String key, String value) {
        heads.put(new String(key), value);
        return this;
    }


    public void get(String url, Map<String, String> params, YwxOkhttpCallback callback) {
        url = YwxUrls.baseUrl + url;
        doRequest(buildRequest(url, params, RequestType.GET), callback);
    }

    public void getSMSICode(String url, Map<String, String> params, YwxOkhttpCallback callback) {
        url = YwxUrls.baseUrl + url;
        // buildRequestSMSICode builds a GET with the parameters in the query string whatever type
        // is passed, and sets only a versionCode header.
        doRequest(buildRequestSMSICode(url, params, RequestType.POST), callback);
    }

    /**
     * 带请求头返回的get方法
     *
     * @param url
     * @param params
     * @param callback
     * @param headerCallBack
     */
    public void get(String url, Map<String, String> params, YwxOkhttpCallback callback, YwxOkHttpHeaderCallBack headerCallBack) {
        url = YwxUrls.baseUrl + url;
        LogUtils.e("--get-url----" + url);
        doRequest(buildRequest(url, params, RequestType.POST), callback, headerCallBack);
    }

    public void post(String url, Map<String, String> params, YwxOkhttpCallback callback) {
        url = YwxUrls.baseUrl + url;
        LogUtils.e("--post-url----" + url);
        doRequest(buildRequest(url, params, RequestType.POST), callback);
    }

    public void postObject(String url, Map<String, Object> params, YwxOkhttpCallback callback) {
        url = YwxUrls.baseUrl + url;
        doRequest(buildRequestObject(url, params, RequestType.POST), callback);
    }

    /**
     * Targets baseUrl2 and sends the JSON string as the body; unlike the baseUrl methods it
     * identifies the session with the token header from defaultHeader rather than a JSESSIONID
     * cookie.
     */
    public void requestPost(String url, String json, YwxOkhttpCallback callback) {
        url = YwxUrls.baseUrl2 + url;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        Request.Builder request = new Request.Builder();
        RequestBody requestBody = RequestBody.create(mediaType, json);
        request.post(requestBody);
        request.url(url);
        defaultHeader(request);
        doRequest(request.build(), callback);
    }

    /**
     * Also targets baseUrl2 with the token headers; getParamWithString appends the common
     * parameters to the query string.
     */
    public void requestGet(String url, Map<String, String> params, YwxOkhttpCallback callback) {
        url = YwxUrls.baseUrl2 + url;
        Request.Builder request = new Request.Builder();
        String baseParamsUrl = getParamWithString(params, url);
        request.get();
        request.url(baseParamsUrl);
        defaultHeader(request);
        doRequest(request.build(), callback);
    }

    /**
     * GET请求从字符串里解析参数构造Request 的地方，如果传参需要的话，大家可以自行重载
     *
     * @param url
     * @param params
     * @param type
     * @return
     */
    private Request buildRequest(String url, Map<String, String> params, RequestType type) {
        // For GET the parameters go into the URL and the request has no body; for POST they become
        // a form body that also carries the common parameters; in both cases the cookie header is
        // added last.
        Request.Builder builder = new Request.Builder();
        if (type == RequestType.GET) {
            url = getParamWithString(params, url);
            builder.get();

        } else if (type == RequestType.POST) {

            RequestBody body = getFormatData(params);
            builder.post(body);

        }
        builder.url(url);
        addAllHeads(builder);
        return builder.build();
    }

    private Request buildRequestSMSICode(String url, Map<String, String> params, RequestType type) {
        Request.Builder builder = new Request.Builder();
        url = getParamWithString(params, url);
        builder.get();
        builder.url(url);
        addAllHeadsSMSICode(builder);
        return builder.build();
    }


    /**
     * Only POST gets a body; values are converted with String.valueOf, so a null value is sent as
     * the text "null".
     */
    private Request buildRequestObject(String url, Map<String, Object> params, RequestType type) {
        Request.Builder builder = new Request.Builder();
        if (type == RequestType.POST) {
            RequestBody body = getFormatDataObject(params);
            builder.post(body);
        }
        builder.url(url);
        addAllHeads(builder);
        return builder.build();
    }

    /**
     * 用带Cookie存储的新客户端发起GET请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public void postAsynHttpCookie(String url, Map<String, String> params, YwxOkhttpCallback callback) {
        // Replaces the shared okHttpClient field, so this request and every later one on this
        // instance use a client that keeps cookies per host in this map; the map starts empty on
        // each call.
        final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
        okHttpClient = new OkHttpClient.Builder().connectTimeout(50L, TimeUnit.SECONDS)
                .readTimeout(50L, TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(50L, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {//cookie拦截器
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        return cookies == null ? new ArrayList<>() : cookies;
                    }
                })
                .build();

        // The request sends this fixed parameter set, including the cached JSESSIONID, as a GET
        // query string.
        Map<String, String> params1 = new HashMap<>();
        params1.put("comCode", YwxConstant.comCode);
        params1.put("JSESSIONID", CacheUtil.getInstance().getCookie(YwxApplication.getContext()));
        params1.put("versionCode", "55");
        params1.put("visitSource", "3");
        String baseUrl = YwxUrls.baseUrl + url;
        doRequest(buildRequest(baseUrl, params1, RequestType.GET), callback);
    }

    private void addAllHeads(Request.Builder builder) {
        String cookieStr = CacheUtil.getInstance().getCookie(context);
        if (CollectionUtil.isEmpty(heads)) {
            heads = new HashMap<>();
        }
        // Clearing first means the request carries only the Cookie header built here, e.g.
        // "Cookie: JSESSIONID=abc" when the cached value is "abc", or no Cookie header when it is
        // empty.
        heads.clear();
        if (cookieStr.length() > 0) {
            heads.put("Cookie", "JSESSIONID=" + cookieStr);
        } else {
            heads.remove("Cookie");
            builder.removeHeader("Cookie");
        }
        if (heads.size() > 0) {
            for (Map.Entry<String, String> head : heads.entrySet()) {
                builder.addHeader(head.getKey(), head.getValue());
            }
        }
    }

    private void defaultHeader(Request.Builder request) {

        // An empty cached token sends no token header; comCode and visitSource are sent in every
        // case.
        String token = CacheUtil.getInstance().getString(context, "token");
        if (token.length() > 0) {
            request.addHeader("token", token);
        } else {
            request.removeHeader("token");
        }

        request.addHeader("comCode", YwxConstant.comCode);
        request.addHeader("visitSource", YwxConstant.visitSource);
    }

    /*
    短信验证码的header
     */
    private void addAllHeadsSMSICode(Request.Builder builder) {
        // clear drops the session cookie and any other entries, so an SMS code request goes out
        // with versionCode as its only header.
        heads.clear();
        heads.put("versionCode", "55");
        if (heads.size() > 0)
            for (Map.Entry<String, String> head : heads.entrySet()) {
                builder.addHeader(head.getKey(), head.getValue());
            }
    }

    /**
     * 通过Map的key，value构造字符串,GET请求用
     *
     * @param params
     * @return
     */
    private String getParamWithString(Map<String, String> params, String url) {
        // A null map is treated as empty, so only the common parameters are written.
        if (params == null)
            params = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        //地址以http://或者https://开头时才拼接地址和?
        if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
            stringBuilder.append(url + "?");
        }

        // Each entry is followed by "&", so the fixed parameters can be appended without checking
        // whether the map was empty; keys and values are written as given, in the map's iteration
        // order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        stringBuilder.append("comCode").append("=").append(YwxConstant.comCode).append("&");
        stringBuilder.append("versionCode").append("=").append("55");
        stringBuilder.append("&");
        stringBuilder.append("visitSource").append("=").append("3");
        return stringBuilder.toString();
    }

    /**
     * 通过Map的key，value构造FormBody
     *
     * @param params
     * @return
     */
    private RequestBody getFormatData(Map<String, String> params) {
        //构造表单
        FormBody.Builder builder = new FormBody.Builder();
        //添加key value
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
        }
        // Added after the caller's fields, so a caller-supplied key with the same name produces
        // two form fields.
        builder.add("comCode", YwxConstant.comCode);
        builder.add("versionCode", "55");
        builder.add("visitSource", "3");
        return builder.build();
    }

    /**
     * 通过Map的key，value构造FormBody  Object
     *
     * @param params
     * @return
     */
    private RequestBody getFormatDataObject(Map<String, Object> params) {
        //构造表单
        FormBody.Builder builder = new FormBody.Builder();
        //添加key value
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                builder.add(param.getKey(), String.valueOf(param.getValue()));
            }
            builder.add("comCode", YwxConstant.comCode);
            builder.add("versionCode", "55");
            builder.add("visitSource", "3");
        }
        return builder.build();
    }

    /**
     * 发送请求请求
     *
     * @param request
     * @param baseCallBack
     */
    private void doRequest(Request request, final YwxOkhttpCallback baseCallBack) {

        // enqueue runs this callback on an OkHttp worker thread; the body is read there, and
        // sendSuccess or sendFailure move delivery onto the handler's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(baseCallBack, call, e.toString());
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Non-2xx responses are reported as failures with the response's toString as the
                // message; IOExceptions use the exception's toString.
                if (response.isSuccessful()) {//回调的方法执行在子线程。
                    String json = response.body().string();
                    sendSuccess(json, call, baseCallBack);
                } else {
                    sendFailure(baseCallBack, call, response.toString());
                }
            }
        });
    }

    /**
     * 发送请求请求，带headerCallBack
     *
     * @param request
     * @param baseCallBack
     */
    private void doRequest(Request request, final YwxOkhttpCallback baseCallBack, final YwxOkHttpHeaderCallBack headerCallBack) {

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(baseCallBack, call, e.toString());
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {//回调的方法执行在子线程。
                    String json = response.body().string();
                    // Only the first Set-Cookie header is read; for "JSESSIONID=abc; Path=/" the
                    // header callback receives "JSESSIONID=abc". It runs on the OkHttp thread,
                    // before the success result is posted.
                    String cookieStr = response.headers().get("Set-Cookie");
                    //如果callBack不为空并且cookie不为空
                    if (headerCallBack != null && !TextUtils.isEmpty(cookieStr)) {
                        String[] cookies = cookieStr.split(";");
                        if (!CollectionUtil.isEmpty(cookies)) {
                            headerCallBack.onHeader(cookies[0]);
                        }
                    }

                    sendSuccess(json, call, baseCallBack);
                } else {
                    sendFailure(baseCallBack, call, response.toString());
                }
            }
        });
    }

    /**
     * The callback runs on the handler's thread, never on the OkHttp thread.
     */
    private void sendFailure(final YwxOkhttpCallback callback, final Call call, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, msg);
            }
        });
    }

    /**
     * Each body reaches onSuccess in one of three forms: an empty body becomes a synthetic status
     * with code "json-null" and success false; a body whose status code is "ic0002" has the cached
     * cookie removed and its data nulled before being re-serialized; anything else, including text
     * that fails to parse, is passed on unchanged.
     */
    private void sendSuccess(final String msg, final Call call, final YwxOkhttpCallback callback) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (msg.equals("")) {
                    BaseDataBean dataBean = new BaseDataBean();
                    Status status = new Status();
                    status.setSuccess(false);
                    status.setCode("json-null");
                    status.setMsg("数据返回异常！");
                    dataBean.setStatus(status);
                    dataBean.setData(null);
                    callback.onSuccess(call, JSONParser.toJson(dataBean));
                } else {
                    try {
                        Gson gson = new Gson();
                        BaseDataBean dataBean = gson.fromJson(msg, BaseDataBean.class);
                        if (dataBean.getStatus().getCode().equals("ic0002")) {
                            //清空JESSIONID
                            CacheUtil.getInstance().removeCookie(YwxApplication.getContext());
                            dataBean.setData(null);
                            callback.onSuccess(call, JSONParser.toJson(dataBean));
                        } else {
                            callback.onSuccess(call, msg);
                        }
                    } catch (Exception e) {
                        callback.onSuccess(call, msg);
                    }
                }
            }

        });
    }

    /**
     * Selects query-string or form-body construction in buildRequest.
     */
    enum RequestType {
        GET,
        POST

    }

    /**
     * Double-checked locking on the class; the client passed on the first call is kept, and
     * arguments on later calls are ignored.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the initClient instance, creating it with a default OkHttpClient if none exists yet.
     */
    public static OkHttpUtils getInstances() {
        return initClient(null);
    }

    /**
     * Executor through which execute delivers its results.
     */
    public Executor getDelivery() {
        return mPlatform.defaultCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Get Builder
     * @return
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString(){
        return new PostStringBuilder();
    }

    public static PostFileBuilder postFile(){
        return  new PostFileBuilder();
    }

    /**
     * The json argument is used as the full URL with no base prefix, and the raw OkHttp callback
     * runs on the OkHttp thread with no handler hop.
     */
    public void postFile(String json, RequestBody requestBody, Callback okCallBack) {
        String cookieStr = CacheUtil.getInstance().getCookie(context);
        Request request = new Request.Builder()
                .url(json)
                .addHeader("Cookie", "JSESSIONID=" + cookieStr)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(okCallBack);
    }
    public static PostFormBuilder post()
    {
        return new PostFormBuilder();
    }

    public static OtherRequestBuilder put()
    {
        return new OtherRequestBuilder(METHOD.PUT);
    }

    public static HeadBuilder head()
    {
        return new HeadBuilder();
    }

    public static OtherRequestBuilder delete()
    {
        return new OtherRequestBuilder(METHOD.DELETE);
    }

    public static OtherRequestBuilder patch()
    {
        return new OtherRequestBuilder(METHOD.PATCH);
    }


    /**
     * Method names passed to OtherRequestBuilder by put, delete and patch.
     */
    public static class METHOD
    {
        public static final String HEAD = "HEAD";
        public static final String DELETE = "DELETE";
        public static final String PUT = "PUT";
        public static final String PATCH = "PATCH";
    }

    /**
     * A null callback is replaced by Callback.CALLBACK_DEFAULT, so the result paths below need no
     * null check; id is read once and passed to every callback method.
     */
    public void execute(RequestCall requestCall, com.ralsaria.wzc.callback.Callback callback)
    {
        if (callback == null) {
            callback = com.ralsaria.wzc.callback.Callback.CALLBACK_DEFAULT;
        }

        final com.ralsaria.wzc.callback.Callback finalCallback = callback;
        final int id =requestCall.getOkHttpRequest().getId();

        requestCall.getCall().enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(Call call, final IOException e)
            {
                sendFailResultCallback(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(final Call call, final Response response)
            {
                try
                {
                    // A cancelled call is reported as an error even when a response arrived.
                    if (call.isCanceled())
                    {
                        sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }


                    // The callback decides which responses count as success; a rejected one
                    // becomes an IOException carrying the HTTP code.
                    if (!finalCallback.validateReponse(response, id))
                    {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), finalCallback, id);
                        return;
                    }

                    // Parsing runs on the OkHttp thread; only delivery of its result goes through
                    // mPlatform.
                    Object o = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(o, finalCallback, id);
                } catch (Exception e)
                {
                    sendFailResultCallback(call, e, finalCallback, id);
                } finally
                {
                    // The body is closed after parsing or failure alike, so parseNetworkResponse
                    // must read everything it needs before returning.
                    if (response.body() != null)
                        response.body().close();
                }

            }
        });
    }

    /**
     * onAfter follows onError on the platform executor; a null callback drops the error.
     */
    public void sendFailResultCallback(final Call call, final Exception e, final com.ralsaria.wzc.callback.Callback callback, final int id)
    {
        if (callback == null) return;

        mPlatform.execute(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    /**
     * onAfter follows onResponse on the platform executor; a null callback drops the result.
     */
    public void sendSuccessResultCallback(final Object object, final com.ralsaria.wzc.callback.Callback callback, final int id)
    {
        if (callback == null) return;
        mPlatform.execute(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onResponse(object, id);
                callback.onAfter(id);
            }
        });

    }




}
