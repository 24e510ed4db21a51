/*
 * Splash screen that inflates its own layout and plays the splash animation on the root view. When
 * the animation ends, it starts MainActivity and finishes itself so back navigation does not
 * return here.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.hx.modao.MainActivity;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    TextView mTvLogin;
    private Handler mHandler;

    @Override
    public int getLayoutId() {
        // The layout is set by hand in onCreate instead of through this id.
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the base class's onCreate runs with
        // this view already in place.
        View rootView =LayoutInflater.from(this).inflate(R.layout.activity_spalsh,null);
        setContentView(rootView);
        super.onCreate(savedInstanceState);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash);
        rootView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing right after starting MainActivity keeps the splash out of the back
                // stack.
                Intent intent = new Intent(mContext, MainActivity.class);
                showActivity(mContext, intent);
                finish();
            }
        });
    }

    @Override
    protected void onNetErrorClick() {

    }
}
