/*
 * data describes the newest version: its code as text, where to download it, a description, and
 * whether the update is mandatory.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /sys/updateAppVersion.
 */
public class UpdateAppVersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so compare it with the installed code numerically; compared as text,
         * "10" sorts before "9".
         */
        private String versionCode;
        private String downloadUrl;
        private String newVersionDesc;
        private boolean forceUpdate;

        public String getVersionCode() {
            return versionCode;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getNewVersionDesc() {
            return newVersionDesc;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }
    }
}
