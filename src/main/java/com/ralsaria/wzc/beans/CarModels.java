/*
 * Holds a car-model listing response: CarModels carries one DataBean, and DataBean groups four
 * lists of brands, car types, company car models and filter tags, whose element types are declared
 * elsewhere. Each getter returns the stored list and each setter replaces it, so every list is
 * null until set and shares the caller's reference.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class CarModels extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarBrandBean> brandCarsList;
        private List<CarTypeBean> carTypeModelList;
        private List<CarModelsListBean> comCarModelList;
        /**
         * The field name does not follow its element type CarTagBean, so anything mapping by field
         * or accessor name must use quotationListFilterModelVOS exactly.
         */
        private List<CarTagBean> quotationListFilterModelVOS;

        public List<CarBrandBean> getBrandCarsList() {
            return brandCarsList;
        }

        public void setBrandCarsList(List<CarBrandBean> brandCarsList) {
            this.brandCarsList = brandCarsList;
        }

        public List<CarTypeBean> getCarTypeModelList() {
            return carTypeModelList;
        }

        public void setCarTypeModelList(List<CarTypeBean> carTypeModelList) {
            this.carTypeModelList = carTypeModelList;
        }

        public List<CarModelsListBean> getComCarModelList() {
            return comCarModelList;
        }

        public void setComCarModelList(List<CarModelsListBean> comCarModelList) {
            this.comCarModelList = comCarModelList;
        }

        public List<CarTagBean> getQuotationListFilterModelVOS() {
            return quotationListFilterModelVOS;
        }

        public void setQuotationListFilterModelVOS(List<CarTagBean> quotationListFilterModelVOS) {
            this.quotationListFilterModelVOS = quotationListFilterModelVOS;
        }
    }
}
