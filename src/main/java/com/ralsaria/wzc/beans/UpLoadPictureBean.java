/*
 * data holds one entry per uploaded file, each giving a relative and an absolute path plus
 * driveArchivesNumber. With no setters, data stays null until the reply is parsed.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /file/uploadPicture: one entry per uploaded file.
 */
public class UpLoadPictureBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String relativePath;
        private String absolutePath;
        private String driveArchivesNumber;

        public String getRelativePath() {
            return relativePath;
        }

        public String getAbsolutePath() {
            return absolutePath;
        }

        public String getDriveArchivesNumber() {
            return driveArchivesNumber;
        }
    }
}
