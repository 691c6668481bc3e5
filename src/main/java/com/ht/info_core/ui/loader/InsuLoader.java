/*
 * Shows a non-cancelable loading dialog for each showLoading call and dismisses all of them at
 * once on stopLoading. The two calls share one static list of the dialogs shown in between.
 */
package com.ht.info_core.ui.loader;

import android.app.Dialog;
import android.content.Context;

import com.ht.info_core.R;
import com.ht.info_core.databinding.LayoutLoadingBinding;

import java.util.ArrayList;

/**
 * The loading dialog shown while a request runs. stopLoading closes every one that is open.
 */
public class InsuLoader {

    /**
     * Every dialog shown since the last stopLoading. The static list holds the references until
     * they are cleared.
     */
    private static final ArrayList<Dialog> LOADERS = new ArrayList<>();

    /**
     * The context must be an Activity.
     */
    public static void showLoading(Context context, LoaderStyle style) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(LayoutLoadingBinding.inflate(dialog.getLayoutInflater()).getRoot());
        dialog.setCanceledOnTouchOutside(false);
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // The list is cleared after the loop, not inside it, so it is never changed while being
        // iterated.
        LOADERS.clear();
    }
}
