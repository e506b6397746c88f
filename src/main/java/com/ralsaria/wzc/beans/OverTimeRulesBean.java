/*
 * Models an overtime-fee rules response as nested beans: the top-level data holds a DataBean,
 * which wraps an OvertimeSnapshotVOBean plus its own overtime fee tiers and a day price. The
 * sample JSON in the comments shows the snapshot shape, with price 50, overtimeHours 3 and fee
 * tiers 25, 25, 50 and null. Reading a snapshot value means walking getData() and then
 * getOvertimeSnapshotVO(). Either step returns null when that object was never set.
 */
package com.ralsaria.wzc.beans;

public class OverTimeRulesBean extends BaseBean {

    /**
     * data : {"overtimeSnapshotVO":{"id":14,"ptsId":"189csdg3yit","overtimeFeeType":1,"price":50,"overtimeHours":3,"overtimeFeeOne":25,"overtimeFeeTwo":25,"overtimeFeeThree":50,"overtimeFeeFour":null}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * overtimeSnapshotVO : {"id":14,"ptsId":"189csdg3yit","overtimeFeeType":1,"price":50,"overtimeHours":3,"overtimeFeeOne":25,"overtimeFeeTwo":25,"overtimeFeeThree":50,"overtimeFeeFour":null}
         */

        private OvertimeSnapshotVOBean overtimeSnapshotVO;
        /**
         * These four tiers are Double fields of DataBean itself, separate from the like-named
         * Object fields inside the snapshot, so the two levels can hold different values. They
         * have getters and no setters, so in the shown code they get values only through
         * reflection-based field population and otherwise read null.
         */
        private Double overtimeFeeOne;
        private Double overtimeFeeTwo;
        private Double overtimeFeeThree;
        private Double overtimeFeeFour;
        /**
         * Boxed Double, so an absent value reads as null, and unboxing it into a double throws
         * NullPointerException.
         */
        private Double dayPrice;

        public Double getOvertimeFeeOne() {
            return overtimeFeeOne;
        }

        public Double getOvertimeFeeTwo() {
            return overtimeFeeTwo;
        }

        public Double getOvertimeFeeThree() {
            return overtimeFeeThree;
        }

        public Double getOvertimeFeeFour() {
            return overtimeFeeFour;
        }

        public Double getDayPrice() {
            return dayPrice;
        }

        public OvertimeSnapshotVOBean getOvertimeSnapshotVO() {
            return overtimeSnapshotVO;
        }

        public void setOvertimeSnapshotVO(OvertimeSnapshotVOBean overtimeSnapshotVO) {
            this.overtimeSnapshotVO = overtimeSnapshotVO;
        }

        /**
         * Mirrors the snapshot object: an id, a fee type code, a price, an hour count and four fee
         * tiers, each with a getter and setter.
         */
        public static class OvertimeSnapshotVOBean {
            /**
             * id : 14
             * ptsId : 189csdg3yit
             * overtimeFeeType : 1
             * price : 50
             * overtimeHours : 3
             * overtimeFeeOne : 25
             * overtimeFeeTwo : 25
             * overtimeFeeThree : 50
             * overtimeFeeFour : null
             */

            private Integer id;
            private String ptsId;
            private Integer overtimeFeeType;
            /**
             * Boxed like the outer day price, as are the Integer overtimeHours and
             * overtimeFeeType, so all of them read null when unset.
             */
            private Double price;
            private Integer overtimeHours;
            /**
             * Declared as Object, so a caller must check the runtime type before doing arithmetic.
             * In the sample the fourth tier is null while the first three are numbers.
             */
            private Object overtimeFeeOne;
            private Object overtimeFeeTwo;
            private Object overtimeFeeThree;
            private Object overtimeFeeFour;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getPtsId() {
                return ptsId;
            }

            public void setPtsId(String ptsId) {
                this.ptsId = ptsId;
            }

            public Integer getOvertimeFeeType() {
                return overtimeFeeType;
            }

            public void setOvertimeFeeType(Integer overtimeFeeType) {
                this.overtimeFeeType = overtimeFeeType;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public Integer getOvertimeHours() {
                return overtimeHours;
            }

            public void setOvertimeHours(Integer overtimeHours) {
                this.overtimeHours = overtimeHours;
            }

            public Object getOvertimeFeeOne() {
                return overtimeFeeOne;
            }

            public void setOvertimeFeeOne(Object overtimeFeeOne) {
                this.overtimeFeeOne = overtimeFeeOne;
            }

            public Object getOvertimeFeeTwo() {
                return overtimeFeeTwo;
            }

            public void setOvertimeFeeTwo(Object overtimeFeeTwo) {
                this.overtimeFeeTwo = overtimeFeeTwo;
            }

            public Object getOvertimeFeeThree() {
                return overtimeFeeThree;
            }

            public void setOvertimeFeeThree(Object overtimeFeeThree) {
                this.overtimeFeeThree = overtimeFeeThree;
            }

            public Object getOvertimeFeeFour() {
                return overtimeFeeFour;
            }

            public void setOvertimeFeeFour(Object overtimeFeeFour) {
                this.overtimeFeeFour = overtimeFeeFour;
            }
        }
    }
}
