/*
 * Wraps text in a font tag for Html.fromHtml.
 */
package com.ralsaria.wzc.utils;

/**
 * Html文本: wraps text for Html.fromHtml.
 */
public class HtmlUtil {

    /**
     * The text in the app's green (#88C324).
     */
    public static String greenColorText(String text) {
        // The text is inserted unescaped, so any markup inside it is parsed as well.
        return "<font color='#88C324'>" + text + "</font>";
    }
}
