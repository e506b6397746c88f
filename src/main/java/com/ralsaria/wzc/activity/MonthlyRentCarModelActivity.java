/*
 * Lets the user pick monthly-rental car models for a city and returns the choice to the caller.
 * Ids passed in the intent pre-select models, and the list is loaded from
 * CarService.getMonthlyRentCarModels for cityId and fed to MonthlyRentCarModelAdapter. The
 * adapter's click callback rewrites the ids and modelNames lists and toggles the confirm button's
 * selected state. That state gates returning RESULT_OK with both lists. The title bar's right
 * action instead returns both lists empty.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.MonthlyRentCarModelAdapter;
import com.ralsaria.wzc.adapter.MonthlyRentCarModelGridAdapter;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.MonthlyRentCarModel;
import com.ralsaria.wzc.beans.MonthlyRentCarModelBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import okhttp3.Call;

public class MonthlyRentCarModelActivity extends BaseActivity implements View.OnClickListener {

    private CustomTitleBar titleBar;
    private RecyclerView rv_car_model;
    private TextView tv_reset, tv_affirm;
    private LinearLayout no_data;
    /**
     * Selected car type ids, starting as the caller's list or a new empty one, so never null after
     * onCreate; cleared and refilled on every adapter selection callback.
     */
    private ArrayList<String> ids;
    /**
     * Names in the same order as ids, filled only by the adapter callback, so it stays empty until
     * the user changes the selection.
     */
    private ArrayList<String> modelNames = new ArrayList<>();
    private MonthlyRentCarModelAdapter modelAdapter;
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_rent_car_model);
        ids = getIntent().getStringArrayListExtra("ids");
        cityId = getIntent().getStringExtra("cityId");
        // Keeps ids non-null for the adapter and for the handlers that clear and append to it.
        if (ids == null) {
            ids = new ArrayList<>();
        }
        initView();
        getCarModels();

    }

    private void initView() {
        rv_car_model = (RecyclerView) $(R.id.rv_car_model);
        no_data = (LinearLayout) $(R.id.no_data);
        titleBar = (CustomTitleBar) $(R.id.title_bar);
        tv_reset = (TextView) $(R.id.tv_reset);
        tv_affirm = (TextView) $(R.id.tv_affirm);
        titleBar.setRightTextColor(getColorResource(R.color.color_green));
        // Confirm starts enabled only when the caller passed at least one pre-selected id.
        if (ids != null && ids.size() > 0) {
            tv_affirm.setSelected(true);
        } else {
            tv_affirm.setSelected(false);
        }
        tv_reset.setOnClickListener(this);
        tv_affirm.setOnClickListener(this);
        rv_car_model.setLayoutManager(new LinearLayoutManager(mContext));
        modelAdapter = new MonthlyRentCarModelAdapter(this);
        if (ids != null) {
            modelAdapter.setIds(ids);
        }
        modelAdapter.setItemClickListener(new MonthlyRentCarModelGridAdapter.OnItemClickListener() {
            @Override
            public void setClick(ArrayList<MonthlyRentCarModel.Data> dataArrayList) {
                // The callback hands over the whole current selection rather than one change, so
                // both lists are rebuilt from it. A null or empty selection leaves them empty and
                // disables confirm.
                if (dataArrayList != null && dataArrayList.size() > 0) {
                    tv_affirm.setSelected(true);
                } else {
                    tv_affirm.setSelected(false);
                }
                modelNames.clear();
                ids.clear();
                if (dataArrayList != null) {
                    for (MonthlyRentCarModel.Data data : dataArrayList) {
                        modelNames.add(data.getComCarTypeName());
                        ids.add(data.getCarTypeId());
                    }
                }
            }
        });
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's right action returns an empty id list and an empty modelNames
                // list.
                if (ids != null && ids.size() > 0) {
                    ids.clear();
                }
                modelNames.clear();
                Intent intent = new Intent();
                intent.putStringArrayListExtra("ids", ids);
                intent.putStringArrayListExtra("modelNames", modelNames);
                setResult(RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rv_car_model.setAdapter(modelAdapter);
    }

    private void getCarModels() {
        showLoading();
        JsonObject args = new JsonObject();
        // cityId comes straight from the intent and is sent as is.
        args.addProperty("cityId", cityId);
        CarService.getInstance().getMonthlyRentCarModels(JSONParser.toJson(args), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String code) {
                hiddenLoading();
                LogUtils.i("车型列表详情-" + code);
                MonthlyRentCarModelBean bean = new Gson().fromJson(code, MonthlyRentCarModelBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // Models reach the adapter only when superModel is non-empty; an empty list
                    // shows the no-data view instead.
                    if (bean.getData().getSuperModel().size() > 0) {
                        modelAdapter.addCars(bean.getData().getSuperModel());
                        no_data.setVisibility(View.GONE);
                        rv_car_model.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        rv_car_model.setVisibility(View.GONE);
                    }
                } else {
                    // For any status other than ic0001, the list is hidden and the server's
                    // message is shown. onFailure only hides loading and leaves both views as they
                    // were.
                    no_data.setVisibility(View.VISIBLE);
                    rv_car_model.setVisibility(View.GONE);
                    showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_reset) {
            if (ids != null && ids.size() > 0) {
                // Reset is ignored while nothing is selected; otherwise the clearing is left to
                // the adapter's resetData, and ids and modelNames are not touched here directly.
                modelAdapter.resetData(true);
            }
        } else if (view.getId() == R.id.tv_affirm) {
            // An unselected confirm does nothing but track the click, and it tracks before
            // returning so that each click is tracked once, as on the paths that reach the final
            // call.
            if (!tv_affirm.isSelected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Both lists go back to the caller under the keys ids and modelNames, the same keys
            // the title bar action uses.
            Intent intent = new Intent();
            intent.putStringArrayListExtra("ids", ids);
            intent.putStringArrayListExtra("modelNames", modelNames);
            setResult(RESULT_OK, intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
