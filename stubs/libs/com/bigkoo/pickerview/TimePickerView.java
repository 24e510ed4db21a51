// Stand-in for the PickerView library (com.bigkoo.pickerview, 2.x API), which no registry here serves: show() opens
// a dialog with a DatePicker (tagged "date") set to the given time and a confirm button 确定 (id
// android.R.id.button1) that reports the picked day (time of day kept from setTime) and closes the dialog.
// A test: dialog = ShadowDialog.getLatestDialog();
// ((DatePicker) dialog.getWindow().getDecorView().findViewWithTag("date")).updateDate(y, m, d);
// dialog.findViewById(android.R.id.button1).performClick().
// Only Type.YEAR_MONTH_DAY exists (the one the callers use); the date never wraps around (cyclic is ignored).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context context;
    private final Calendar time = Calendar.getInstance();
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker picker = new DatePicker(context);
        picker.setTag("date");
        picker.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        root.addView(picker);
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        root.addView(confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                time.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                if (listener != null) {
                    listener.onTimeSelect(time.getTime());
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }
}
