// Stand-in for the RollViewPager library (com.jude.rollviewpager), which no registry here serves: a FrameLayout
// holding a ViewPager (child 0) and, once setHintView is called, the hint view along its bottom (child 1).
// While attached to a window it plays by itself: every play delay (ms) a Handler on the main looper slides to the
// next page (after the last, back to the first) in the animation duration (ms); detaching stops it.
package com.jude.rollviewpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ColorPointHintView hintView;
    private int playDelay = 3000;
    private int animationDuration = 300;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                slideTo((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        restartPlay();
    }

    public void setAnimationDurtion(int duration) {
        animationDuration = duration;
    }

    public void setAdapter(PagerAdapter adapter) {
        // All pages stay built, so a slide over several pages (back to the first) shows each of them.
        pager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        pager.setAdapter(adapter);
        if (hintView != null) {
            hintView.initView(adapter.getCount());
            hintView.setCurrent(0);
        }
        restartPlay();
    }

    public void setHintView(ColorPointHintView view) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        PagerAdapter adapter = pager.getAdapter();
        view.initView(adapter == null ? 0 : adapter.getCount());
        view.setCurrent(pager.getCurrentItem());
    }

    private void slideTo(final int target) {
        int width = pager.getWidth() + pager.getPageMargin();
        if (pager.getWidth() == 0 || animationDuration <= 0) {
            pager.setCurrentItem(target, false);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(pager.getScrollX(), target * width);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pager.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pager.setCurrentItem(target, false);
            }
        });
        animator.start();
    }

    private void restartPlay() {
        handler.removeCallbacks(play);
        if (isAttachedToWindow()) {
            handler.postDelayed(play, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(play);
        super.onDetachedFromWindow();
    }
}
