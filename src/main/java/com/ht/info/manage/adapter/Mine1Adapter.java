/*
 * Binds each patient record into a list row showing the patient's name, sex, age, base text and
 * photo beside the assigned doctor's name, title, background, experience and photo. Items come
 * from the base adapter through getItem. onCreateViewHolder inflates item_mine1, OrderViewHolder
 * caches its views once, and onBindViewHd fills them on every bind. Each row has three taps: the
 * reminder icon opens SoundRecordingActivity, the prescription label opens PrescriptionActivity
 * (both carry the patient's id and name), and the doctor icon hands the doctor's phone number to
 * call. The Activity given to the constructor is used for inflating, image loading and starting
 * every screen.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ht.info.manage.R;
import com.ht.info.manage.activities.PrescriptionActivity;
import com.ht.info.manage.activities.SoundRecordingActivity;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.adapter.BaseIRecycleViewHolder;
import com.ht.info_core.adapter.BaseRecycleAdapter;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.util.CheckUtils;

/**
 * 我的 1
 */
public class Mine1Adapter extends BaseRecycleAdapter<PatientBean, Mine1Adapter.OrderViewHolder> {
    /**
     * Held as an Activity, not a plain Context, because it also starts the screens opened from row
     * taps and the dialer.
     */
    private Activity mContext;

    public Mine1Adapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent, which the RecyclerView does itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine1, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHd(OrderViewHolder holder, int position) {
        final PatientBean item = getItem(position);

        // Each of name, sex and age is hidden when empty and shown otherwise, so a reused row
        // never keeps a previous patient's visibility; the text is still set below either way.
        if(CheckUtils.isEmpty(item.getName())){
            holder.tv_name_patient.setVisibility(View.GONE);
        }else{
            holder.tv_name_patient.setVisibility(View.VISIBLE);
        }
        if(CheckUtils.isEmpty(item.getSex())){
            holder.tv_sex.setVisibility(View.GONE);
        }else{
            holder.tv_sex.setVisibility(View.VISIBLE);
        }
        if(CheckUtils.isEmpty(item.getAge())){
            holder.tv_age.setVisibility(View.GONE);
        }else{
            holder.tv_age.setVisibility(View.VISIBLE);
        }
        holder.tv_name_patient.setText(item.getName());
        // Only the exact string "1" shows 男; any other non-empty value, such as "2" or "0", shows
        // 女.
        holder.tv_sex.setText("1".equals(item.getSex()) ? "男" : "女");
        holder.tv_age.setText(""+String.valueOf(item.getAge()));
        holder.tv_jcqk.setText(item.getBase());
        // Without an icon the placeholder replaces the photo of the row's previous patient, and
        // a load still running for it is cancelled; the same for the doctor's photo below.
        if(!CheckUtils.isEmpty(item.getIcon())){
            ImageLoading.getInstance().downImageForRound(mContext, holder.img_header_patient, item.getIcon(), 500,
                    R.mipmap.icon_item_head, 1000);
        }else{
            Glide.with(mContext).clear(holder.img_header_patient);
            holder.img_header_patient.setImageResource(R.mipmap.icon_item_head);
        }
        // With no doctor each doctor field gets an empty string rather than being skipped, so a
        // reused row drops the previous patient's doctor text.
        holder.tv_name_doctor.setText(item.getDoctor()==null?"":item.getDoctor().getName());
        holder.tv_jobtitle.setText(item.getDoctor()==null?"":item.getDoctor().getJobtitle());
        holder.tv_zybj.setText(item.getDoctor()==null?"":item.getDoctor().getBackground());
        holder.tv_yljy.setText(item.getDoctor()==null?"":item.getDoctor().getExperience());
        if(item.getDoctor()!=null && !CheckUtils.isEmpty(item.getDoctor().getIcon())){
            ImageLoading.getInstance().downImageForRound(mContext, holder.img_header_doctor, item.getDoctor().getIcon(), 500,
                    R.mipmap.icon_item_head, 1000);
        }else{
            Glide.with(mContext).clear(holder.img_header_doctor);
            holder.img_header_doctor.setImageResource(R.mipmap.icon_item_head);
        }
        // Listeners are set again on every bind and capture this bind's item, so a recycled row
        // always acts on the patient it now shows.
        holder.img_tixing.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SoundRecordingActivity.class);
            // The id goes in as an int under "patientId" and the name under "name"; the
            // prescription listener below sends the same two extras.
            intent.putExtra("patientId", item.getId().intValue());
            intent.putExtra("name", item.getName());
            IntentUtil.startNewActivityWithData(mContext, intent);
        });

        holder.tv_prescription.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, PrescriptionActivity.class);
            intent.putExtra("patientId", item.getId().intValue());
            intent.putExtra("name", item.getName());
            IntentUtil.startNewActivityWithData(mContext, intent);
        });

        // A patient with no doctor makes this tap do nothing.
        holder.img_tixing_doctor.setOnClickListener(view -> {
            if (item.getDoctor() != null) {
                call(item.getDoctor().getTel());
            }
        });
    }

    /**
     * Looks up every child view once when the row is created, so binding does no findViewById
     * calls.
     */
    class OrderViewHolder extends BaseIRecycleViewHolder {

        ImageView img_header_patient;
        ImageView img_tixing;
        TextView tv_name_patient;
        TextView tv_sex;
        TextView tv_age;
        TextView tv_prescription;
        TextView tv_jcqk;
        ImageView img_header_doctor;
        ImageView img_tixing_doctor;
        TextView tv_name_doctor;
        TextView tv_jobtitle;
        TextView tv_zybj;
        TextView tv_yljy;


        public OrderViewHolder(View view) {
            super(view);
            img_header_patient = view.findViewById(R.id.img_header_patient);
            img_tixing = view.findViewById(R.id.img_tixing);
            tv_name_patient = view.findViewById(R.id.tv_name_patient);
            tv_sex = view.findViewById(R.id.tv_sex);
            tv_age = view.findViewById(R.id.tv_age);
            tv_prescription = view.findViewById(R.id.tv_prescription);
            tv_jcqk = view.findViewById(R.id.tv_jcqk);
            img_header_doctor = view.findViewById(R.id.img_header_doctor);
            img_tixing_doctor = view.findViewById(R.id.img_tixing_doctor);
            tv_name_doctor = view.findViewById(R.id.tv_name_doctor);
            tv_jobtitle = view.findViewById(R.id.tv_jobtitle);
            tv_zybj = view.findViewById(R.id.tv_zybj);
            tv_yljy = view.findViewById(R.id.tv_yljy);
        }

    }

    /**
     * An empty number opens nothing. Otherwise ACTION_DIAL with a tel: URI, for example
     * "tel:12345" from "12345", opens the dialer with the number filled in and leaves placing the
     * call to the user.
     */
    private void call(String phoneNum) {
        if (CheckUtils.isEmpty(phoneNum)){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        mContext.startActivity(intent);
    }


}
