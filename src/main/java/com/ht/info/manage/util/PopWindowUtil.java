/*
 * Builds centered choice dialogs from layout resources. A single-choice list reports the clicked
 * position, and multi-choice lists backed by PopMoreDialogAdapter report their list of
 * DialogWrapBean items. The multi-choice variants copy the caller's list into listData, but the
 * beans inside are the same objects, so flags changed in the dialog show through the caller's list
 * as well. showDialogLimit adds a select-all toggle and an optional cap, and
 * showDialogMoreAndClear adds a clear action. Each dialog is dismissed after its callback runs.
 */
package com.ht.info.manage.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info.manage.adapter.PopDialogAdapter;
import com.ht.info.manage.adapter.PopMoreDialogAdapter;
import com.ht.info.manage.bean.DialogWrapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 功能描述：单选与多选弹窗工具类
 */
public class PopWindowUtil {

    /**
     * Single-choice callback; receives the position of the clicked row.
     */
    public interface OnGetDialogDate {
        public void ongetData(int position);
    }

    /**
     * Multi-choice callback. It receives the whole working list, not only the chosen items, so the
     * receiver reads each bean's isSelect, or it gets an empty list from the clear action.
     */
    public interface OnGetDialogMoreData<T> {
        public void ongetMoreData(List<DialogWrapBean<T>> list);
    }

    /**
     * @param list       数据源
     * @param dialogDate 单选Dialog回调
     */
    public static void showDialog(final Context activity, List<String> list, String dialogTitle, final OnGetDialogDate dialogDate) {

        // Inflated with a null root, so the view has no LayoutParams until setContentView attaches
        // it to the dialog window.
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.spinner_dialog, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.dialogTitle);
        final Dialog mdialog = new Dialog(activity, R.style.mApplyDialogStyle);
        tvDialogTitle.setText(dialogTitle);


        ListView options_choose = dialogView.findViewById(R.id.options_choose);
        mdialog.setContentView(dialogView);
        options_choose.setAdapter(new PopDialogAdapter(activity, list));
        Window dialogWindow = mdialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.mDialogUpStyle);
        // getLayoutParams is non-null only because setContentView above has already added
        // dialogView to the window. Reading it before that call would return null.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // Only the width is overridden here; the height keeps what the window assigned.
        layoutParams.width = AppUtil.dip2px(activity, 330);
        dialogView.setLayoutParams(layoutParams);

        // The dialog closes on every row click, whether or not a callback was given.
        options_choose.setOnItemClickListener((parent, view, position, id) -> {
            if (dialogDate != null) {
                dialogDate.ongetData(position);
            }
            mdialog.dismiss();
        });

        mdialog.show();
    }

    /**
     * @param activity   context
     * @param list       数据源
     * @param dialogDate 多选Dialog回调
     */
    public static <T> void showDialogMore(final Context activity, List<DialogWrapBean<T>> list, String dialogTitle, final OnGetDialogMoreData<T> dialogDate) {


        // A new ArrayList gives the adapter and callback their own list object; the DialogWrapBean
        // elements themselves are not copied.
        final List<DialogWrapBean<T>> listData = new ArrayList<>();
        listData.addAll(list);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.spinner_dialog_more, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.dialogTitle);
        final Dialog mdialog = new Dialog(activity, R.style.mApplyDialogStyle);
        tvDialogTitle.setText(dialogTitle);


        ListView options_choose = dialogView.findViewById(R.id.options_choose);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        mdialog.setContentView(dialogView);
        options_choose.setAdapter(new PopMoreDialogAdapter<T>(activity, listData));

        Window dialogWindow = mdialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.mDialogUpStyle);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = AppUtil.dip2px(activity, 330);
        dialogView.setLayoutParams(layoutParams);

        mdialog.show();
        tv_cancel.setOnClickListener(v -> mdialog.dismiss());
        // OK hands back listData with every item and its current flags; cancel only dismisses.
        tv_ok.setOnClickListener(v -> {
            if (dialogDate != null) {
                dialogDate.ongetMoreData(listData);
            }
            mdialog.dismiss();
        });

    }

    /**
     * Limit 0 never passes the limit > 0 test, so this dialog always shows the select-all toggle
     * and caps nothing.
     */
    public static <T> void showDialogMoreOrAll(final Context activity, List<DialogWrapBean<T>> list, String dialogTitle, final OnGetDialogMoreData<T> dialogDate) {
        showDialogLimit(activity, list, dialogTitle, 0, dialogDate);
    }

    /**
     * limit takes effect only when it is above zero and below the item count. For example, limit 5
     * with 5 items can never be exceeded, so it is treated like no limit and select-all stays
     * visible.
     */
    public static <T> void showDialogLimit(final Context activity, List<DialogWrapBean<T>> list, String dialogTitle, int limit, final OnGetDialogMoreData<T> dialogDate) {


        final List<DialogWrapBean<T>> listData = new ArrayList<>();
        listData.addAll(list);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.spinner_dialog_more, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.dialogTitle);
        final Dialog mdialog = new Dialog(activity, R.style.mApplyDialogStyle);
        tvDialogTitle.setText(dialogTitle);


        ListView options_choose = dialogView.findViewById(R.id.options_choose);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        TextView dialogAll = dialogView.findViewById(R.id.dialogAll);
        dialogAll.setVisibility(View.VISIBLE);
        // A one-element array lets the click lambda flip the toggle. It starts false regardless of
        // which items are already selected, so the first click always selects every item.
        final boolean[] sign = {false};

        mdialog.setContentView(dialogView);
        // Kept in a local so that the limit callback and the select-all handler can call
        // notifyDataSetChanged on it.
        PopMoreDialogAdapter<T> adapter = new PopMoreDialogAdapter<T>(activity, listData);
        options_choose.setAdapter(adapter);

        Window dialogWindow = mdialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.mDialogUpStyle);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = AppUtil.dip2px(activity, 330);
        dialogView.setLayoutParams(layoutParams);

        mdialog.show();

        // With a limit, "select all" is hidden, and a click past the limit leaves only the
        // clicked item selected
        if (limit > 0 && limit < list.size()) {
            dialogAll.setVisibility(View.GONE);
            // The limit is a count. With limit 2 and 5 items, two items can stay selected, and a
            // third click keeps only that one.
            adapter.setPopMoreDialogAdapterItf(position -> {
                // Counts the selections across the whole list each time the adapter reports a
                // click.
                int selected = 0;
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isSelect()) {
                        selected++;
                    }
                }
                // Within the cap nothing changes, so the clicked item's state stands.
                if (selected <= limit) {
                    return;
                }
                // The clicked item's flag is read before the reset so it can be restored after
                // every item is cleared.
                boolean currentflag = listData.get(position).isSelect();
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setSelect(false);
                }
                listData.get(position).setSelect(currentflag);
                adapter.notifyDataSetChanged();
            });
        } else {
            dialogAll.setVisibility(View.VISIBLE);
        }

        // Select-all writes the same flag to every bean. While a limit hides the button, the user
        // cannot reach this path, so the cap is never bypassed.
        dialogAll.setOnClickListener(v -> {
            if (!sign[0]) {
                sign[0] = true;
                // The text colour shows the toggle state: ht_1868FB after selecting all, ht_666666
                // after clearing all.
                dialogAll.setTextColor(activity.getResources().getColor(R.color.ht_1868FB));
            } else {
                sign[0] = false;
                dialogAll.setTextColor(activity.getResources().getColor(R.color.ht_666666));
            }
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setSelect(sign[0]);
            }
            adapter.notifyDataSetChanged();
        });

        tv_cancel.setOnClickListener(v -> mdialog.dismiss());
        // setSelect calls made in this dialog act on the caller's beans too, so cancelling does
        // not undo them.
        tv_ok.setOnClickListener(v -> {
            if (dialogDate != null) {
                dialogDate.ongetMoreData(listData);
            }
            mdialog.dismiss();
        });


    }


    /**
     * @param activity   context
     * @param list       数据源
     * @param dialogDate 多选清空Dialog回调
     */
    public static <T> void showDialogMoreAndClear(final Context activity, List<DialogWrapBean<T>> list, String dialogTitle, final OnGetDialogMoreData<T> dialogDate) {
        final List<DialogWrapBean<T>> listData = new ArrayList<>();
        listData.addAll(list);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.spinner_dialog_more, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.dialogTitle);
        final Dialog mdialog = new Dialog(activity, R.style.mApplyDialogStyle);
        tvDialogTitle.setText(dialogTitle);


        ListView options_choose = dialogView.findViewById(R.id.options_choose);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        TextView dialogClear = dialogView.findViewById(R.id.dialogClear);

        mdialog.setContentView(dialogView);
        dialogClear.setVisibility(View.VISIBLE);
        options_choose.setAdapter(new PopMoreDialogAdapter<T>(activity, listData));

        Window dialogWindow = mdialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.mDialogUpStyle);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = AppUtil.dip2px(activity, 330);
        dialogView.setLayoutParams(layoutParams);

        mdialog.show();
        tv_cancel.setOnClickListener(v -> mdialog.dismiss());
        tv_ok.setOnClickListener(v -> {
            if (dialogDate != null) {
                dialogDate.ongetMoreData(listData);
            }
            mdialog.dismiss();
        });

        // Clear reports a new empty list instead of listData and leaves every bean's flag as it
        // was.
        dialogClear.setOnClickListener(v -> {
            if (dialogDate != null) {
                dialogDate.ongetMoreData(new ArrayList<>());
            }
            mdialog.dismiss();
        });

    }
}
