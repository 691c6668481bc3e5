/*
 * Gives an EditText a protected prefix string and a delete listener. Every input connection the
 * keyboard opens is wrapped. When a delete arrives and the text is just the prefix, or the cursor
 * sits right at the prefix's end, the delete is consumed and onDeleteClick fires instead. Without
 * a listener, deletes go through as normal.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.ht.info.manage.util.EditTextUtil;

/**
 * 文件描述：实现空字符串的退格无限监听
 */
public class EditTextForDele extends AppCompatEditText {

    /**
     * 不能删除的字符串
     */
    private String mNodeleStr = "";

    public EditTextForDele(Context context) {
        super(context);
    }

    public EditTextForDele(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextForDele(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Compared as a whole string with the current text, and by length with the cursor, on each
     * delete key press.
     */
    public void setNodeleStr(String str){
        mNodeleStr=str;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        // Each connection the framework creates is wrapped, so deletes coming through the keyboard
        // pass through XInputConnection.
        return new XInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class XInputConnection extends InputConnectionWrapper {

        XInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of DEL is checked; the key-up and other keys pass to the wrapped
            // connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                //删除键函数
                int position = getSelectionStart() ;
                if (delKeyEventListener != null) {
                    // Returning true consumes the delete, so the text is left unchanged and only
                    // the listener runs. For example, with the prefix "#a", text "#ab" and the
                    // cursor at 2, the second branch fires.
                    if(mNodeleStr.equals(EditTextUtil.getText(EditTextForDele.this))){//只剩下不能删除的字符
                        delKeyEventListener.onDeleteClick();
                        return true;
                    }else if(EditTextUtil.getText(EditTextForDele.this).startsWith(mNodeleStr) && position == mNodeleStr.length()){
                        //光标位于不能删除的字符串末尾，往前删除时调用删除事件监听
                        delKeyEventListener.onDeleteClick();
                        return true;
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength,int afterLength) {
            // A single-character backward delete is turned into DEL key down and up, so keyboards
            // that delete through deleteSurroundingText reach the same prefix check. Because &&
            // short-circuits, the up event is not sent if the down event returns false.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    /**
     * When null, sendKeyEvent never intercepts.
     */
    private OnDelKeyEventListener delKeyEventListener;

    /**
     * 删除按键Listener
     */
    public interface OnDelKeyEventListener {
        /**
         * 删除按键
         */
        void onDeleteClick();
    }
}
