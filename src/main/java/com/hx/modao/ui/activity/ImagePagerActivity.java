/*
 * Builds an inline PagerAdapter over the URL list read from the intent. ViewPager asks it for an
 * ImageView per page as pages come near the screen and removes them through destroyItem when they
 * leave. Glide loads each URL and shows gray_4 if the load fails.
 */
package com.hx.modao.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;

import java.util.ArrayList;

/**
 * Pages through the full image URLs of the "image_urls" extra, starting at "image_index".
 */
public class ImagePagerActivity extends BaseActivity {

    ViewPager vp;
    ArrayList<String> mUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("查看图片");
        vp = (ViewPager) findViewById(R.id.vp);
    }

    @Override
    public void initData() {
        super.initData();
        mUrls = getIntent().getStringArrayListExtra("image_urls");
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so plain identity
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(mUrls.get(position)).error(R.color.gray_4).into(iv);
                // The view must be added to the container here; ViewPager only keeps the returned
                // key, and destroyItem removes the same view.
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after setAdapter so the index applies to the loaded pages; without the extra, index
        // 0 opens the first image.
        vp.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    protected void onNetErrorClick() {

    }
}
