/*
 * Shows the face-verification step from a cached faceState value and refreshes that value from the
 * user-info endpoint on every resume. updateView draws from preferences alone. It therefore runs
 * once straight away with the stored value, and again after the server reply has rewritten the
 * stored values. startFace guards both ways into FaceActivity on the stored ID status, and onClick
 * routes the three tappable views.
 */
package com.ralsaria.wzc.fragments.identity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.fragments.BaseFragment;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Face tab of the identity screen. The liveness check and the hand-held ID photo both run in
 * FaceActivity; this tab starts them once the ID card is verified, and shows the face state again
 * from the server each time it comes back.
 */
public class FaceAuthFragment extends BaseFragment {

    ImageView imgFace;
    ImageView imgShouchiIdcard;
    LinearLayout linearFace;
    LinearLayout linearShouchi;
    TextView tvWancheng;
    TextView tv_renzheng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identity_face, container, false);
        ButterKnife.bind(this, view);
        // Marks the views as usable; BaseFragment clears the flag again in onDestroyView.
        isPrepared = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached state is drawn first, so the screen shows something at once even without a
        // network; getUserInfo redraws only if the server answers.
        updateView();
        getUserInfo();
    }

    private boolean isFaceDone() {
        // Only the exact string "1" counts; the "" default for a missing key means not done.
        return PreferencesUtil.getString(mContext, YwxConstant.faceState, "").equals("1");
    }

    private void updateView() {
        linearFace.setVisibility(View.VISIBLE);
        // The button text set here matches onClick's branch: once the step is done, the same
        // button finishes the activity instead of starting FaceActivity.
        if (isFaceDone()) {
            imgFace.setBackgroundResource(R.mipmap.face_rz_success);
            tv_renzheng.setText("完成");
            linearShouchi.setVisibility(View.GONE);
        } else {
            tv_renzheng.setText("开始认证");
            linearShouchi.setVisibility(View.VISIBLE);
        }
    }

    private void getUserInfo() {
        UserService.getInstance().getUserInfo(new HashMap<>(), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取用户详细信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                // The reply must carry code "ic0001" and non-null data. isAdded stops a late reply
                // from writing preferences or touching views after the fragment has left its
                // activity.
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null && isAdded()) {
                    UserInfo userInfo = bean.getData();
                    PreferencesUtil.saveString(mContext, YwxConstant.idStatus, userInfo.getIdStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, userInfo.getDriverStatus());
                    // String.valueOf stores the state in the text form that isFaceDone compares
                    // with "1".
                    PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(userInfo.getFaceState()));
                    CacheUtil.getInstance().saveUserInfo(mContext, userInfo);
                    // Redraws only after every value is saved, because updateView reads them back
                    // from preferences.
                    updateView();
                }
            }
        });
    }

    /**
     * FaceActivity shows the hand-held photo entry only for index "3".
     */
    private void startFace(String index) {
        String idStatus = PreferencesUtil.getString(mContext, YwxConstant.idStatus, "");
        // Example: an unset idStatus reads as "", matches neither "1" nor "5", and only shows the
        // toast.
        if (!idStatus.equals("1") && !idStatus.equals("5")) {
            showToast("请先认证身份信息");
            return;
        }
        Intent intent = new Intent(mContext, FaceActivity.class);
        intent.putExtra("index", index);
        // type is always "1" from this fragment; index picks the step, "2" from the face button
        // and "3" from the hand-held photo.
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_renzheng:
                if (isFaceDone()) {
                    getActivity().finish();
                } else {
                    startFace("2");
                }
                break;
            case R.id.img_shouchi_idcard:
                startFace("3");
                break;
            case R.id.tv_wancheng:
                getActivity().finish();
                break;
        }
        // This line is reached for every view, including ids no case matches, so each click is
        // reported to SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
