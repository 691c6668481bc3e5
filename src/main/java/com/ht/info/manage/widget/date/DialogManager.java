/*
 * Builds picker and menu dialogs anchored at the bottom of the screen, and passes the user's
 * choice to a listener the caller supplies. Each public method creates a new Dialog and stores it
 * in one shared static field. It then inflates a layout, applies full-width bottom window
 * settings, wires the buttons and shows the dialog. Confirm reads the picker's current value,
 * calls the listener, then dismisses; cancel only dismisses. Because the dialog lives in a static
 * field, every handler acts on whichever dialog was created last.
 */
package com.ht.info.manage.widget.date;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DialogManager {
    /**
     * Shared by every dialog method: each call replaces it, and configDialogWindow and the click
     * handlers read it at the moment they run, so a button dismisses the most recently created
     * dialog.
     */
    private static Dialog changeTimeDialog;
    /**
     * Set only by changeTimeDialog and read in its confirm handler.
     */
    private static DateTimePickerView dataTimePickerView;


    /**
     * Shows a bottom dialog for picking a date and time.
     * @param context
     */
    public static void changeTimeDialog(Context context,final OnDateTimeChangedListener listener){
        // listener may be null; the picked value is then dropped and the dialog still closes.
        changeTimeDialog = new Dialog(context, R.style.mApplyDialogStyle);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.dialog_time_change, null);
        changeTimeDialog.setContentView(view);
        // Must follow the assignment of changeTimeDialog, because it configures whatever dialog
        // the static field holds at that moment.
        configDialogWindow();
        dataTimePickerView = view.findViewById(R.id.dialog_time_change_datetime);

        TextView tvSure = view.findViewById(R.id.dialog_data_change_txt);
        TextView tvCancel = view.findViewById(R.id.dialog_data_change_calcle);
        tvSure.setOnClickListener(v -> {
            // The picker's text is passed to the listener unchanged.
            String inputTime = dataTimePickerView.getDateTime();
            if (listener != null) {
                listener.onDateTimeChanged(inputTime);
            }
            changeTimeDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> changeTimeDialog.dismiss());
        // Shown only after both buttons are wired.
        changeTimeDialog.show();
    }

    /**
     * Shows a bottom dialog for picking hours and minutes.
     * @param context
     */
    public static void changeHMDialog(Context context,final OnDateTimeChangedListener listener){
        // Same flow as changeTimeDialog but with the hour-minute picker; listener may be null here too.
        changeTimeDialog = new Dialog(context, R.style.mApplyDialogStyle);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.dialog_hm_change, null);
        changeTimeDialog.setContentView(view);
        configDialogWindow();
        // Held in a local, unlike the date-time picker, and captured by the confirm lambda.
        DateHmPickerView dateHmPickerView = view.findViewById(R.id.dialog_time_change_datetime);

        TextView tvSure = view.findViewById(R.id.dialog_data_change_txt);
        TextView tvCancel = view.findViewById(R.id.dialog_data_change_calcle);
        tvSure.setOnClickListener(v -> {
            String inputTime = dateHmPickerView.getDateTime();
            if (listener != null) {
                listener.onDateTimeChanged(inputTime);
            }
            changeTimeDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> changeTimeDialog.dismiss());
        changeTimeDialog.show();
    }

    /**
     * config may be null, because MyDatePickerView.init substitutes a default DateConfig; listener
     * must be non-null, since confirm calls it without a check.
     */
    public static void showDataDialog(Context context, final OnCalendarChangedListener listener, DateConfig config) {
        changeTimeDialog = new Dialog(context, R.style.mApplyDialogStyle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_data_2, null);

        changeTimeDialog.setContentView(view);

        configDialogWindow();

        MyDatePickerView datePickerView = view.findViewById(R.id.my_date_picker_view);
        // Fills the wheels and sets the starting selection before the dialog is shown.
        datePickerView.init(config);

        // confirm button
        TextView tvSure = view.findViewById(R.id.dialog_data_change_txt);
        // cancel button
        TextView tvCancel = view.findViewById(R.id.dialog_data_change_calcle);
        tvSure.setOnClickListener(new ClickProxy(v -> {
            GregorianCalendar selectDate = datePickerView.getSelectCalendar();
            // The listener receives the picker's own calendar object rather than a copy, so later
            // changes to the picker would show through it.
            listener.onCalendarChanged(selectDate);
            changeTimeDialog.dismiss();
        }));
        tvCancel.setOnClickListener(new ClickProxy(v -> changeTimeDialog.dismiss()));
        changeTimeDialog.show();
    }

    /**
     * Turns the current dialog into a bottom sheet: anchored at the bottom, full screen width,
     * height fitted to content, closed by a tap outside, and animated with the up style.
     */
    private static void configDialogWindow() {
        Window window = changeTimeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        changeTimeDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.mDialogUpStyle);
        // Clearing the decor view padding lets the full-width content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        LayoutParams lp = window.getAttributes();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public static interface OnDateTimeChangedListener {
        void onDateTimeChanged(String dateTime);
    }

    public static interface OnCertificateChanedListener {
        void onCertificateChaned(String idNo, int idType);
    }

    public static interface OnCalendarChangedListener {
        void onCalendarChanged(GregorianCalendar calendar);
    }

    /**
     * Year-only dialog; listener must be non-null. The window setup below matches configDialogWindow.
     */
    public static void changeYearDialog(Context context, final OnCalendarChangedListener listener) {
        changeTimeDialog = new Dialog(context, R.style.mApplyDialogStyle);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.dialog_year_change, null);
        changeTimeDialog.setContentView(view);

        Window window = changeTimeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        changeTimeDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.mDialogUpStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        LayoutParams lp = window.getAttributes();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        YearPickerView yearPickerView = view.findViewById(R.id.dialog_data_change_datetime);
        TextView tvSure = view.findViewById(R.id.dialog_data_change_txt);
        TextView tvCancel = view.findViewById(R.id.dialog_data_change_calcle);

        tvSure.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = yearPickerView.getYear();
                // Starts from the current instant and replaces only the year, so month, day and
                // time of day stay today's; for example, choosing 2020 yields today's month and
                // day in 2020.
                GregorianCalendar selectDate = (GregorianCalendar) GregorianCalendar.getInstance();
                selectDate.set(Calendar.YEAR, year);
                listener.onCalendarChanged(selectDate);
                changeTimeDialog.dismiss();
            }
        }));
        tvCancel.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTimeDialog.dismiss();
            }
        }));
        changeTimeDialog.show();
    }

    /**
     * Edit, delete and cancel menu. listener must be non-null; every button, including cancel, calls
     * listener before dismissing. Tapping outside closes the dialog without calling onCancel.
     */
    public static void menuDialog(Context context, final OnMenuListener listener) {
        changeTimeDialog = new Dialog(context, R.style.mApplyDialogStyle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_menu, null);
        changeTimeDialog.setContentView(view);
        Window window = changeTimeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        changeTimeDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.mDialogUpStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        LayoutParams lp = window.getAttributes();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView edit = view.findViewById(R.id.tv_edit);
        TextView dele = view.findViewById(R.id.tv_dele);
        TextView cancel = view.findViewById(R.id.tv_cancel);

        edit.setOnClickListener(new ClickProxy(v -> {
            listener.onEdit();
            changeTimeDialog.dismiss();
        }));

        dele.setOnClickListener(new ClickProxy(v -> {
            listener.onDele();
            changeTimeDialog.dismiss();
        }));

        cancel.setOnClickListener(new ClickProxy(v -> {
            listener.onCancel();
            changeTimeDialog.dismiss();
        }));
        changeTimeDialog.show();
    }

    public interface OnMenuListener {

        void onEdit();

        void onDele();

        void onCancel();
    }
}
