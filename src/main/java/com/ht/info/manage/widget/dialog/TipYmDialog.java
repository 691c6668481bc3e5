/*
 * Lets the user type a name, with live prefix suggestions from an AVLTree, and confirm it in a
 * full-screen modal. Each text change runs searchPrefix on the current text and replaces the
 * list's rows with the result; tapping a row copies its text into the field. Sure demands
 * non-blank text and passes it trimmed to onRight, Cancel calls onLeft, and back presses and
 * outside touches are disabled.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.adapter.TipYmAdapter;
import com.ht.info.manage.database.AVLTree;
import com.ht.info.manage.modle.InsuTextSwitcher;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

import java.util.List;

public class TipYmDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private EditText edit_content;
    private ListView lv_remind;
    private Button cancel, sure;
    private TipYmAdapter mTipYmAdapter;
    /**
     * Supplied by the caller and only queried here, through searchPrefix; this dialog never adds
     * to it.
     */
    private AVLTree mAVLTree;

    private TipSureListener mTipSureListener;

    public interface TipSureListener {
        void onRight(String name);

        void onLeft();
    }

    public TipYmDialog(Context context, AVLTree avlTree, TipSureListener listener) {
        super(context, R.style.myDialog);
        this.mAVLTree = avlTree;
        this.mContext = context;
        this.mTipSureListener = listener;
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_ym, null);
        setContentView(view);
        edit_content = view.findViewById(R.id.edit_content);
        lv_remind = view.findViewById(R.id.lv_remind);
        cancel = view.findViewById(R.id.tip_cancel);
        sure = view.findViewById(R.id.tip_sure);
        cancel.setOnClickListener(new ClickProxy(this));
        sure.setOnClickListener(new ClickProxy(this));
        // Nothing is loaded into the adapter at construction; rows first arrive from reSetData in
        // the text listener below.
        mTipYmAdapter = new TipYmAdapter(mContext);
        lv_remind.setAdapter(mTipYmAdapter);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        setCancelable(false);// back键无效
        setCanceledOnTouchOutside(false); // touch无效
        lv_remind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // setText replaces the whole field with the tapped row's text instead of inserting
                // it at the cursor.
                edit_content.setText(mTipYmAdapter.getItem(position));
            }
        });
        edit_content.addTextChangedListener(new InsuTextSwitcher() {
            @Override
            public void onTextChanged(String s) {
                // Every change starts a fresh search, and the adapter's rows are swapped wholesale
                // for the new result rather than filtered.
                List<String> strList = mAVLTree.searchPrefix(s);
                mTipYmAdapter.reSetData(strList);
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (mTipSureListener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tip_sure) {
            // The check sees the same trimmed text that onRight receives.
            if (CheckUtils.isEmpty(edit_content.getText().toString().trim())) {
                ToastUtils.showShort("请输入药名");
                return;
            }
            dismiss();
            // Example: input "  abc " passes the check and reaches onRight as "abc", while input
            // of only spaces is checked as an empty string.
            mTipSureListener.onRight(edit_content.getText().toString().trim());
        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onLeft();
        }
    }
}
