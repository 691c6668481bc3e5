/*
 * Binds the fragment_web_comm layout, a custom InsuTitleBar plus two LinearLayout areas, one named
 * for web content and one for an error state. Either inflate overload builds the view tree and
 * hands it to bind, or bind can wrap a view that is already inflated. bind checks the three
 * children in a fixed order and throws on the first one absent, so a returned binding always has
 * all fields set.
 */
package com.ht.info_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info_core.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class FragmentWebCommBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llWebContainer;

    @NonNull
    public final LinearLayout llWebError;

    /**
     * Typed as the custom InsuTitleBar, so the layout must declare that view class under this id,
     * or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final InsuTitleBar titlebarInsudetail;

    private FragmentWebCommBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llWebContainer, @NonNull LinearLayout llWebError,
            @NonNull InsuTitleBar titlebarInsudetail) {
        this.rootView = rootView;
        this.llWebContainer = llWebContainer;
        this.llWebError = llWebError;
        this.titlebarInsudetail = titlebarInsudetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebCommBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root receives no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebCommBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false at inflation and happens just below instead, so attachToParent
        // true with a null parent cannot work.
        View root = inflater.inflate(R.layout.fragment_web_comm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebCommBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run container, then error area, then title bar; when several are missing,
        // only the first in this order is reported.
        missingId: {
            id = R.id.ll_web_container;
            LinearLayout llWebContainer = rootView.findViewById(id);
            if (llWebContainer == null) {
                break missingId;
            }

            id = R.id.ll_web_error;
            LinearLayout llWebError = rootView.findViewById(id);
            if (llWebError == null) {
                break missingId;
            }

            id = R.id.titlebar_insudetail;
            InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
            if (titlebarInsudetail == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root element, otherwise ClassCastException is
            // thrown here.
            return new FragmentWebCommBinding((LinearLayout) rootView, llWebContainer, llWebError,
                    titlebarInsudetail);
        }
        // id still holds the failed lookup's id, which is resolved to a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
