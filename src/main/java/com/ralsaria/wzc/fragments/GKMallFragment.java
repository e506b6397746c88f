/*
 * Builds a page holding an image carousel and a vertical ticker. onCreateView inflates the layout,
 * lets ButterKnife fill vmRoot and gkmallBanner, then calls initView. initView fills the carousel
 * with three copies of one image URL and the ticker with five rows built from a FootBall model.
 * getbanner configures and starts the carousel, and its click and page listeners have empty
 * bodies.
 */
package com.ralsaria.wzc.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.FootBall;
import com.ralsaria.wzc.utils.GlideImageLoader;
import com.ralsaria.wzc.view.VerticalMarquee;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GKMallFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.vm_root)
    VerticalMarquee vmRoot;
    @BindView(R.id.gkmall_banner)
    Banner gkmallBanner;


    /**
     * Created lazily and cleared on each initView call before the three URLs are added, so the
     * list never grows.
     */
    private List<String> images;//轮播图



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gk_mall, container, false);
        // Binding must come before initView, because initView dereferences vmRoot and
        // gkmallBanner, which stay null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //1 添加图片
        if (images == null) {
            images = new ArrayList<>();
        }
        images.clear();
        for (int i = 0; i < 3; i++) {
            String url = "http://mmbiz.qpic.cn/mmbiz/PwIlO51l7wuFyoFwAXfqPNETWCibjNACIt6ydN7vw8LeIwT7IjyG3eeribmK4rhibecvNKiaT2qeJRIWXLuKYPiaqtQ/0";
            images.add(url);
        }

        //配置轮播图
        getbanner(images);


        //1 建立视图集合
        List<View> views = new ArrayList<View>();

        // 2 填充内容
        LayoutInflater inflater = LayoutInflater.from(context);
        //填充内容数据
        for (int i = 0; i < 5; i++) {
            // 建立数据模型
            FootBall ball = new FootBall();
            // All five rows get this same text, so the ticker shows five identical items.
            ball.setNum("13012345678");
            // 将数据模型文件转换成视图文件
            View view = this.inflateView(inflater, vmRoot, ball);
            // 将该视图文件加入到集合
            views.add(view);
        }
        // The marquee receives the list only after all five rows have been inflated.
        vmRoot.setViewList(views);
    }

    /**
     * The loader, images, delay and animation are set before start() so the carousel begins with
     * this configuration; a delay of 3000 ms turns the page every three seconds.
     */
    private void getbanner(List<String> images) {
        //设置图片加载器
        gkmallBanner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        gkmallBanner.setImages(images);
        //设置轮播间隔时间
        gkmallBanner.setDelayTime(3000);
        //设置轮播的动画效果
        gkmallBanner.setBannerAnimation(Transformer.DepthPage);

        //设置为自动轮播
        gkmallBanner.isAutoPlay(true);
        //设置轮播样式
        gkmallBanner.setBannerStyle(1);
        //设置指示器的位置，小点点，左中右。
        gkmallBanner.setIndicatorGravity(6);

        //启动轮播
        gkmallBanner.start();
        //轮播监听事件
        gkmallBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //轮播改变监听事件
        gkmallBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * When no inflater is passed, one is built from context. Inflating with vmRoot as parent but
     * attach set to false gives the row the marquee's layout params without adding it to the
     * marquee yet.
     */
    private View inflateView(LayoutInflater inflater, VerticalMarquee vmRoot, FootBall item) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.marquee_item, vmRoot, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(item.getNum());
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
        }
    }
}
