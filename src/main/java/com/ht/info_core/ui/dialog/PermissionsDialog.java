/*
 * A dialog in the custom_dialog style that shows a title and a text, pinned to the top of the
 * screen at full width; the caller shows and dismisses it.
 */
package com.ht.info_core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ht.info_core.R;
import com.ht.info_core.databinding.DialogPermissionsBinding;

/**
 * Tells at the top of the screen why a permission is asked for, while the system asks for it.
 */
public class PermissionsDialog extends Dialog {

    public PermissionsDialog(Context context, String title, String content) {
        super(context, R.style.custom_dialog);
        DialogPermissionsBinding binding = DialogPermissionsBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        setContentView(binding.getRoot());
        Window window = getWindow();
        // getWindow() can return null; then the default placement and size stay.
        if (window != null) {
            window.setGravity(Gravity.TOP);
            // Full width and only as tall as the text needs.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
