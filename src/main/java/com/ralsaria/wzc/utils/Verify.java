/*
 * Holds an HTML page for a WebView that loads a captcha script and shows a 265 by 265 captcha once
 * the page loads. The page reports back through a global JavaScript object named JS. It calls
 * JS.show on load, JS.onBack when the widget is ready, and JS.suc with ret, ticket and randstr
 * after a successful check. The host therefore has to expose JS with those three methods before
 * loading the page. In each callback the JS call runs before the matching post to
 * window.webkit.messageHandlers.
 */
package com.ralsaria.wzc.utils;

public class Verify {

    /**
     * The ready callback posts the widget size only when width and height parse to positive
     * integers. The error handler posts only when the captcha constructor global is missing, which
     * happens when the script did not define it.
     */
    public static String VER_PIC_HTML_STR =  "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "    <script src=\"https://ssl.captcha.qq.com/TCaptcha.js?v=%@\" type=\"text/javascript\"></script>\n" +
            "    <meta name=\"viewport\"\n" +
            "          content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n" +
            "</head>\n" +
            "<body>\n" +
            "<script type=\"text/javascript\">\n" +
            "     (function(){\n" +
            "        // 验证成功返回ticket\n" +
            "        window.SDKTCaptchaVerifyCallback = function (retJson) {\n" +
            "            if (retJson){\n" +
            "                  JS.suc(retJson.ret,retJson.ticket,retJson.randstr);" +
            "                window.webkit.messageHandlers.verifiedAction.postMessage(retJson)\n" +
            "}" +
            "        };\n" +
            "         // 验证码加载完成的回调，用来设置webview尺寸\n" +
            "         window.SDKTCaptchaReadyCallback = function (retJson) {\n" +
            "            JS.onBack();\n" +
            "             if (retJson && retJson.sdkView && retJson.sdkView.width && retJson.sdkView.height &&  parseInt(retJson.sdkView.width) >0 && parseInt(retJson.sdkView.height) >0 ){\n" +
            "                 window.webkit.messageHandlers.loadAction.postMessage(retJson)\n" +
            "             }\n" +
            "         };\n" +
            "         window.onerror = function (msg, url, line, col, error) {\n" +
            "             if (window.TencentCaptcha == null) {\n" +
            "                 window.webkit.messageHandlers.errorAction.postMessage(error)\n" +
            "             }\n" +
            "         };\n" +
            "        var sdkOptions = {\"sdkOpts\": {\"width\": 265, \"height\": 265}};\n" +
            "        sdkOptions.ready = window.SDKTCaptchaReadyCallback;\n" +
            "        window.onload = function () {\n" +
            "        JS.show();\n" +
            "           //此处需要替换xxxxxx为appid\n" +
            "            new TencentCaptcha(\"YOUR_CAPTCHA_APP_ID\", SDKTCaptchaVerifyCallback, sdkOptions).show();\n" +
            "        };\n" +
            "    })();\n" +
            "\n" +
            "\n" +
            "\n" +
            "</script>\n" +
            "</body>\n" +
            "</html>";
}
