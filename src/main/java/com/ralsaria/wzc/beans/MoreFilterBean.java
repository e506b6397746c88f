/*
 * Describes filter groups, each a name with a list of options; every option carries an id and a
 * name from the reply plus a public isCheck flag that other code sets to mark a choice.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /car/getFilterParams: the "more" filter groups and their options.
 */
public class MoreFilterBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String filterName;
        private List<ParamListBean> paramList;

        public String getFilterName() {
            return filterName;
        }

        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public static class ParamListBean {
            private String id;
            private String name;
            /**
             * Starts false unless something sets it.
             */
            public boolean isCheck;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
