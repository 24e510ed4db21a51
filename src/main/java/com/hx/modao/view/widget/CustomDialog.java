/*
 * Builder collects an optional title, a content view and a width ratio. create assembles them into
 * a Dialog with no window title, using the base_dialog layout, so only the layout's own title text
 * can show.
 */
package com.hx.modao.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hx.modao.R;

/**
 * Dialog with an optional title above a content view; the content view brings its own buttons.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private View mContentView;
        /**
         * Width ratio; a denominator of 0, which is the default, keeps the window's own width.
         */
        private int mWidthNum;
        private int mWidthDen;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContentView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * The dialog is num/den of the screen width wide, e.g. (4, 5).
         */
        public Builder setWidthWeight(int num, int den) {
            mWidthNum = num;
            mWidthDen = den;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            // Must come before setContentView, because Android rejects window features requested
            // after the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = View.inflate(mContext, R.layout.base_dialog, null);
            TextView title = (TextView) layout.findViewById(R.id.base_dialog_title);
            // Only null hides the title; an empty string keeps the title view visible but blank.
            if (mTitle == null) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(mTitle);
            }
            // The content view must not have a parent yet, or addView throws
            // IllegalStateException; calling create twice with the same view fails in that way.
            if (mContentView != null) {
                ((FrameLayout) layout.findViewById(R.id.base_dialog_content)).addView(mContentView);
            }
            dialog.setContentView(layout);
            if (mWidthDen > 0) {
                // Multiplying before dividing keeps precision: a screen 1080 px wide with (4, 5)
                // gives 1080*4/5 = 864 px.
                int width = mContext.getResources().getDisplayMetrics().widthPixels * mWidthNum / mWidthDen;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
