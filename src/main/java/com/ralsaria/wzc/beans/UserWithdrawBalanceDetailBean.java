/*
 * Adds a data field to what BaseBean carries; that field holds a balance summary split into a
 * total, a withdrawable amount and a non-withdrawable amount.
 */
package com.ralsaria.wzc.beans;

public class UserWithdrawBalanceDetailBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so code outside this bean must create it as outer.new DataBean().
     * Its amounts are boxed Doubles and may be null, and unboxing a null throws.
     */
    public class DataBean {

        private Double balanceTotal;
        private Double notWithdrawAbleAmount;
        private Double withdrawAbleAmount;

        public Double getBalanceTotal() {
            return balanceTotal;
        }

        public void setBalanceTotal(Double balanceTotal) {
            this.balanceTotal = balanceTotal;
        }

        public Double getNotWithdrawAbleAmount() {
            return notWithdrawAbleAmount;
        }

        public void setNotWithdrawAbleAmount(Double notWithdrawAbleAmount) {
            this.notWithdrawAbleAmount = notWithdrawAbleAmount;
        }

        public Double getWithdrawAbleAmount() {
            return withdrawAbleAmount;
        }

        public void setWithdrawAbleAmount(Double withdrawAbleAmount) {
            this.withdrawAbleAmount = withdrawAbleAmount;
        }
    }
}
