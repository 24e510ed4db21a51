// Stand-in for the PickerView library (com.bigkoo.pickerview, 2.x API), which no registry here serves: show() opens
// a dialog with the title (id android.R.id.title), three linked columns (ListViews tagged "options1", "options2",
// "options3", items shown by toString()) and a confirm button 确定 (id android.R.id.button1). Picking an item in
// column 1 refills columns 2 and 3, in column 2 refills column 3; each refilled column selects its first item.
// The confirm button reports the three selected indexes to the listener and closes the dialog.
// A test: dialog = ShadowDialog.getLatestDialog(); list = dialog.getWindow().getDecorView().findViewWithTag("options1");
// shadowOf(list).performItemClick(i); ...; dialog.findViewById(android.R.id.button1).performClick().
// The columns are always linked and never wrap around (the callers pass linkage true and cyclic false).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private String title;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setText(title);
        titleView.setTextSize(16);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(context);
        final ListView list1 = column(columns, "options1");
        final ListView list2 = column(columns, "options2");
        final ListView list3 = column(columns, "options3");
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * context.getResources().getDisplayMetrics().density)));

        fill(list1, options1Items);
        fill(list2, at(options2Items, 0));
        fill(list3, at(at(options3Items, 0), 0));
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fill(list2, at(options2Items, position));
                fill(list3, at(at(options3Items, position), 0));
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fill(list3, at(at(options3Items, selected(list1)), position));
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(selected(list1), selected(list2), selected(list3));
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private ListView column(LinearLayout columns, String tag) {
        ListView list = new ListView(context);
        list.setTag(tag);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void fill(ListView list, List<?> items) {
        list.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_single_choice,
                new ArrayList<Object>(items)));
        if (!items.isEmpty()) {
            list.setItemChecked(0, true);
        }
        list.setSelection(0);
    }

    /** The sub-list at index, or an empty list where the data has none (no cities, no districts). */
    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : new ArrayList<E>();
    }

    private static int selected(ListView list) {
        return Math.max(0, list.getCheckedItemPosition());
    }
}
