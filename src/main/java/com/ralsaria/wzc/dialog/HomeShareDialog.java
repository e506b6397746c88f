/*
 * Shows a bottom sheet with a grid of share targets and hands the tapped grid position to the
 * caller's HomeShareInterface. The constructor lets BottomDialog inflate the layout and stores the
 * context and listener. initView then attaches the adapter and the cancel handler. The listener
 * must not be null, because item taps call it directly. ShareAdapter builds each cell from two
 * parallel arrays, so positions 0 to 2 follow the order of its labels.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.CommonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomeShareDialog extends BottomDialog implements View.OnClickListener {
    private Context context;
    private HomeShareInterface listener;

    public HomeShareDialog(Context context, HomeShareInterface homeShareInterface) {
        super(context, R.layout.dialog_home_share);
        this.context = context;
        listener = homeShareInterface;
        initView();
    }

    private void initView() {
        View view = getContentView();
        GridView mGridView = view.findViewById(R.id.share_grid_view);
        view.findViewById(R.id.share_cancle).setOnClickListener(this);
        ShareAdapter shareAdapter = new ShareAdapter();
        mGridView.setAdapter(shareAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the raw grid index and leaves the dialog open, so closing it is up to the
                // caller.
                listener.onShare(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id closes the dialog, but every click is still reported to analytics.
        if (v.getId() == R.id.share_cancle) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface HomeShareInterface {
        void onShare(int position);
    }

    class ShareAdapter extends BaseAdapter {
        /**
         * Index i in texts and images describes one cell. getCount reads only texts, so images
         * must be at least as long.
         */
        private String[] texts = {"微信好友", "朋友圈", "QQ好友"};
        private int[] images = {R.mipmap.share_wx, R.mipmap.share_wx_circle, R.mipmap.share_wx_circle};

        @Override
        public int getCount() {
            return texts.length;
        }

        @Override
        public Object getItem(int position) {
            return texts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on each call, ignoring convertView, and passes no parent, so
            // scaleImage sets the icon size explicitly.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_share, null);
            TextView shareText = view.findViewById(R.id.share_text);
            ImageView shareImage = view.findViewById(R.id.share_image);
            shareText.setText(texts[position]);
            scaleImage(shareImage);
            shareImage.setBackgroundResource(images[position]);
            return view;
        }

        /**
         * Makes the icon a square 13% of the screen width. For example, a 1080 px screen gives
         * (int) 140.4 = 140 by 140. The cast assumes the icon sits in a LinearLayout.
         */
        private void scaleImage(ImageView imageView) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int screenWidth = CommonUtils.getScreenWidth(context);
            int width = (int) (screenWidth * 0.13d);
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(width, width);
            } else {
                layoutParams.width = width;
                layoutParams.height = width;
            }
            imageView.setLayoutParams(layoutParams);
        }


    }
}
