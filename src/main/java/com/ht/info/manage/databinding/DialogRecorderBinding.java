/*
 * Holds four views of the dialog_recorder layout: an ImageView, a TextView, a LinearLayout and a
 * SpectrumView. inflate creates the tree and delegates to bind. bind finds the four children by id
 * in a fixed order and returns a binding holding all of them, or throws a NullPointerException
 * naming the first one it could not find.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.SpectrumView;

public final class DialogRecorderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView idRecorderDialogIcon;

    @NonNull
    public final TextView idRecorderDialogLabel;

    /**
     * Distinct from rootView. Both are LinearLayouts, but this one is found by the id rc_spectrum,
     * while rootView is the view bind was given.
     */
    @NonNull
    public final LinearLayout rcSpectrum;

    @NonNull
    public final SpectrumView stvSpectrum;

    private DialogRecorderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView idRecorderDialogIcon, @NonNull TextView idRecorderDialogLabel,
            @NonNull LinearLayout rcSpectrum, @NonNull SpectrumView stvSpectrum) {
        this.rootView = rootView;
        this.idRecorderDialogIcon = idRecorderDialogIcon;
        this.idRecorderDialogLabel = idRecorderDialogLabel;
        this.rcSpectrum = rcSpectrum;
        this.stvSpectrum = stvSpectrum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent: the caller must add getRoot to a window or container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent, which is what bind and its LinearLayout cast need.
        View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecorderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // Each null result breaks here with id naming the missing view. If all four are found, the
        // return leaves the method before the throw below.
        missingId: {
            id = R.id.id_recorder_dialog_icon;
            ImageView idRecorderDialogIcon = rootView.findViewById(id);
            if (idRecorderDialogIcon == null) {
                break missingId;
            }

            id = R.id.id_recorder_dialog_label;
            TextView idRecorderDialogLabel = rootView.findViewById(id);
            if (idRecorderDialogLabel == null) {
                break missingId;
            }

            id = R.id.rc_spectrum;
            LinearLayout rcSpectrum = rootView.findViewById(id);
            if (rcSpectrum == null) {
                break missingId;
            }

            id = R.id.stv_spectrum;
            SpectrumView stvSpectrum = rootView.findViewById(id);
            if (stvSpectrum == null) {
                break missingId;
            }

            return new DialogRecorderBinding((LinearLayout) rootView, idRecorderDialogIcon,
                    idRecorderDialogLabel, rcSpectrum, stvSpectrum);
        }
        // Reached only on failure. For example, a tree lacking stv_spectrum passes the first three
        // checks, and the message names stv_spectrum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
