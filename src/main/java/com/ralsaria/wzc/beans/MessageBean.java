/*
 * Wraps a list of messages, each with an id, content, a creation time as a boxed Long and a read
 * status; createTimeText is public and left for other code to fill.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /message/getMessage.
 */
public class MessageBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String messageId;
        private String content;
        /**
         * Boxed, so a missing time is null; unboxing it without a check throws.
         */
        private Long createTime;
        /** 0 = unread. */
        private int status;
        public String createTimeText;

        public String getMessageId() {
            return messageId;
        }

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
