/*
 * Builds a "label：value" SpannableString, joined with a full-width colon. Only the label, from
 * index 0 to its length, gets a 14sp absolute size converted to pixels and the ht_333333 colour.
 * The colon and the value keep the hosting TextView's own style.
 */
package com.ht.info.manage.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.bin.david.form.utils.DensityUtils;
import com.ht.info.manage.R;

public class SpannableStringUtil {
    public static SpannableString span(Context context,String preString,String sufString){
        SpannableString spannableString = new SpannableString(preString+"："+sufString);
        AbsoluteSizeSpan one = new AbsoluteSizeSpan(DensityUtils.sp2px(context, 14));
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the label range does not
        // take the span's style.
        spannableString.setSpan(one, 0, preString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = context.getResources().getColor(R.color.ht_333333);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, preString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
