// Stand-in for the PagerBottomTabStrip 1.x library (me.majiajie.pagerbottomtabstrip), which no registry here
// serves: selects tabs of a PagerBottomTabLayout and reports taps to its listeners. setSelect(i) also calls
// onSelected(i, tag); it may be called from inside onSelected, because the selection is stored before any
// listener runs, so the innermost call decides the selected tab.
package me.majiajie.pagerbottomtabstrip;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

public class Controller {
    private final LinearLayout tabs;
    private final List<OnTabItemSelectListener> listeners = new ArrayList<>();
    private int selected;

    Controller(LinearLayout tabs) {
        this.tabs = tabs;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == selected) {
                        for (OnTabItemSelectListener l : new ArrayList<>(listeners)) {
                            l.onRepeatClick(index, v.getTag());
                        }
                    } else {
                        setSelect(index);
                    }
                }
            });
        }
        show(0);
    }

    public void addTabItemClickListener(OnTabItemSelectListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        show(index);
        Object tag = tabs.getChildAt(index).getTag();
        for (OnTabItemSelectListener l : new ArrayList<>(listeners)) {
            l.onSelected(index, tag);
        }
    }

    private void show(int index) {
        selected = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            tab.setSelected(i == index);
            ((TextView) tab.getChildAt(1)).setTextColor(i == index ? Color.rgb(0x21, 0x96, 0xF3) : Color.GRAY);
        }
    }
}
