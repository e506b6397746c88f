/*
 * Inflates a title bar layout into this RelativeLayout and fills its title, back icon and
 * right-side text or icon from the CustomTitleBar styleable attributes. The constructor inflates
 * and looks up the child views first, and only then does init read the attributes, so init depends
 * on those view fields already being set. The back icon closes the hosting Activity by default,
 * and the public setters let callers change the texts and attach their own click listeners
 * afterwards.
 */
package com.ralsaria.wzc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CustomTitleBar extends RelativeLayout {
    private LinearLayout llBack;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvMore;
    private ImageView ivMore;
    private Context context;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        llBack = view.findViewById(R.id.ll_back);
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMore = view.findViewById(R.id.tv_more);
        ivMore = view.findViewById(R.id.iv_more);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Attributes are read by index into the styleable array. Absent icons fall back to the
        // bundled back and more drawables, and an absent mode value gives 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        String title = typedArray.getString(3);
        int leftIcon = typedArray.getResourceId(0, R.mipmap.icon_back);
        int rightIcon = typedArray.getResourceId(1, R.drawable.more_1x);
        String rightText = typedArray.getString(2);
        int showRightView = typedArray.getInt(4, 0);
        tvTitle.setText(title);
        ivBack.setImageResource(leftIcon);
        tvMore.setText(rightText);
        ivMore.setImageResource(rightIcon);
        // Mode 0 hides both right views, 1 shows only the icon and 2 shows only the text. Any
        // other value leaves the visibility set by the layout.
        if (showRightView == 0) {
            tvMore.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }
        if (showRightView == 1) {
            tvMore.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        }
        if (showRightView == 2) {
            ivMore.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only runs when the view was created with an Activity context; with any
                // other Context the click is only tracked.
                if (Activity.class.isInstance(context)) {
                    ((Activity) context).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setTvTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvMore(String more) {
        tvMore.setText(more);
    }

    public void setRightTextColor(int color) {
        tvMore.setTextColor(color);
    }

    public void setRightTextClickListener(OnClickListener rightTextClickListener) {

        tvMore.setOnClickListener(rightTextClickListener);
    }

    /**
     * The listener goes on the llBack container, not on ivBack, so the finish listener that init
     * set on the icon stays in place.
     */
    public void setLeftIconOnClickListener(OnClickListener leftOnClickListener) {

        llBack.setOnClickListener(leftOnClickListener);
    }

    public void setRightIconOnClickListener(OnClickListener rightIconOnClickListener) {
        ivMore.setOnClickListener(rightIconOnClickListener);
    }

    /**
     * Same effect as setRightTextClickListener; whichever is called last replaces the earlier
     * listener on tvMore.
     */
    public void setRightTextOnClickListener(OnClickListener rightTextClickListener) {
        tvMore.setOnClickListener(rightTextClickListener);
    }
}
