// Stand-in for the PagerBottomTabStrip 1.x library (me.majiajie.pagerbottomtabstrip), which no registry here
// serves: the callback of a tab bar built by PagerBottomTabLayout.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectListener {
    /** A tab became the selected one: a tap on another tab, or Controller.setSelect(index). */
    void onSelected(int index, Object tag);

    /** The already selected tab was tapped again. */
    void onRepeatClick(int index, Object tag);
}
