// Stand-in for the PagerBottomTabStrip 1.x library (me.majiajie.pagerbottomtabstrip), which no registry here
// serves: a bottom tab bar usable from XML. builder().addTabItem(icon, text)...build() adds one tab per item,
// in order, as child views 0..n-1 of this layout; each tab is a clickable view (icon over text, its tag is the
// text). The selected tab has blue text, the others grey; tab 0 starts selected. A test drives it with
// tabLayout.getChildAt(index).performClick().
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerBottomTabLayout extends LinearLayout {

    public PagerBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder builder() {
        removeAllViews();
        return new Builder();
    }

    public class Builder {

        public Builder addTabItem(int drawableRes, String text) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);
            tab.setTag(text);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(drawableRes);
            tab.addView(icon, new LayoutParams(size, size));
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(12);
            tab.addView(label);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return this;
        }

        public Controller build() {
            return new Controller(PagerBottomTabLayout.this);
        }
    }
}
