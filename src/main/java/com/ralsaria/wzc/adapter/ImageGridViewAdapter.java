/*
 * Backs a grid of picked image paths followed by one upload cell, and sizes every cell as a square
 * of parentWidth divided by itemNum. Tapping the upload cell builds a new jpg path in the
 * activity's cache directory and stores it in filePath, where the caller reads it back with
 * getFilePath. It then either shows a picture-source dialog or requests the camera permission.
 * Each image cell has a delete icon that removes its path and reports the index to the optional
 * DeleteImageOnClick callback. setViewData has to be called before the grid is shown, since width,
 * per-row count and upload limit all start unset.
 */
package com.ralsaria.wzc.adapter;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.dialog.SelectPictureDialog;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageGridViewAdapter extends BaseAdapter {
    private BaseActivity mActivity;
    private LayoutInflater inflater;
    private List<String> mList = new ArrayList<>();

    /**
     * Used as a divisor for the cell size, so it must not be zero.
     */
    private int itemNum = 3;
    private int parentWidth=0;
    /**
     * When true, hides both the upload cell and every delete icon, which makes the grid read-only.
     */
    private boolean isHiddenDelete = false ;
    private boolean isShowDialog = false;
    /**
     * Starts at 0, so before setViewData every upload tap fails the size >= maxPics test and only
     * shows the limit toast.
     */
    private int maxPics;

    private SelectPictureDialog dialog;
    private String filePath="";
    private DeleteImageOnClick click;

    public ImageGridViewAdapter(BaseActivity mActivity) {
        this.mActivity = mActivity ;
        inflater=LayoutInflater.from(mActivity);
    }

    public ImageGridViewAdapter(BaseActivity mActivity,DeleteImageOnClick deleteImageOnClick) {
        this.mActivity = mActivity ;
        click = deleteImageOnClick;
        inflater=LayoutInflater.from(mActivity);
    }
    /**
     *
     * @param parentWidth               父控件的宽度
     * @param itemNum                   一行显示的数量
     * @param isShowDialog              是否是内部选择相册拍照
     * @param maxPics                   最大上传图片数量
     */
    public void setViewData(int parentWidth,int itemNum,boolean isShowDialog,int maxPics){
        this.parentWidth = parentWidth;
        this.itemNum = itemNum ;
        this.isShowDialog = isShowDialog;
        this.maxPics = maxPics;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void add(String path) {
        mList.add(path);
        notifyDataSetChanged();
    }

    /**
     * Also sets isHiddenDelete, so loading saved images can switch the grid to read-only in the
     * same refresh.
     */
    public void addAll(List<String> list, boolean isHiddenDelete){
        mList.addAll(list);
        this.isHiddenDelete = isHiddenDelete ;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }
    public List<String> getList(){
        return mList;
    }

    @Override
    public int getCount() {
        // With 2 paths the count is 3: positions 0 and 1 are images and position 2 is the upload
        // cell. An empty list gives only the upload cell.
        if(mList.size()!=0){
            //有图片时,在末尾增加一个上传按钮项
            return mList.size()+1;
        }else{
            return 1;
        }
    }

    @Override
    public String getItem(int position) {
        // Returns null only for an empty list; otherwise the position indexes mList directly.
        if(mList.size()==0){
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the upload cell, which always sits at the last position; type 2 marks an
        // image cell.
        if(getCount()==1){
            return 1;
        }else if(position==getCount()-1){
            return 1;
        }
        return 2;
    }

    public void  setHiddenDelete(boolean isHiddenDelete){
        this.isHiddenDelete = isHiddenDelete ;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if(viewType==1){
            // A new view is inflated on every call, so convertView is ignored and listeners are
            // attached to fresh views.
            convertView = inflater.inflate(R.layout.item_car_bao_zhang_default, parent, false);
            RelativeLayout rl_upload = (RelativeLayout) convertView.findViewById(R.id.rl_upload);

            rl_upload.setOnClickListener((v) ->{
                if (mList.size() >= maxPics){
                    mActivity.showToast("最多上传" + maxPics + "张图片");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //跳转到相机页面
                String file  = mActivity.getCacheDir().getPath()+"/"+new Date().getTime()+".jpg";
                filePath = file;
                // The same path is handed to whichever branch runs, and it matches what
                // getFilePath now returns.
                if (isShowDialog) {
                    CommonUtils.showDialog(mActivity, file).show();
                } else {
                    String[] permission = {Manifest.permission.CAMERA};
                    PermissionUtils.requestPermissions(mActivity, permission, PermissionUtils.PER_CAMERA_CODE, file);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            if(isHiddenDelete){
                convertView.setVisibility(View.GONE);
            }else{
                convertView.setVisibility(View.VISIBLE);
            }
        }else if(viewType==2){
            convertView = inflater.inflate(R.layout.item_car_bao_zhang_image, parent, false);
            ImageView iv_delete = (ImageView)convertView.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener((v) ->{
                // The captured position is the one from binding time, and the list is shortened
                // before the listener runs. click is null when the one-argument constructor was
                // used, so it is then not called.
                remove(position);
                if (click != null) {
                    click.deleteImage(position);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            if(isHiddenDelete){
                iv_delete.setVisibility(View.GONE);
            }else{
                iv_delete.setVisibility(View.VISIBLE);
            }

            ImageView  imageView =(ImageView) convertView.findViewById(R.id.iv_image);
            GlideUtils.setUri(mActivity,imageView,mList.get(position));
        }

        // With parentWidth 900 and itemNum 3, each cell is 300 by 300; integer division drops any
        // remainder.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(parentWidth / itemNum, parentWidth / itemNum);
        convertView.setLayoutParams(layoutParams);
        return convertView;
    }
    /**
     * Called after the path at the given index has already been removed from the list.
     */
    public interface DeleteImageOnClick{
        void deleteImage(int position);
    }
}
