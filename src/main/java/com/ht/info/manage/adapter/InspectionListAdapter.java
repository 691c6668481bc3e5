/*
 * Lists prescription records, each row showing its insert date and a horizontal strip that holds
 * its single file name, drawn by YycfInnerAdapter. Tapping the menu icon reports the row's
 * position to InspectionListItf. The icon is hidden when the constructor received "doctor" as its
 * source string.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.PrescriptionBean;
import com.ht.info_core.adapter.BaseIRecycleAdapter;
import com.ht.info_core.adapter.BaseIRecycleViewHolder;
import com.ht.info_core.presenter.ClickProxy;

import java.util.ArrayList;
import java.util.List;

public class InspectionListAdapter extends BaseIRecycleAdapter<PrescriptionBean, InspectionListAdapter.OrderViewHolder> {

    private InspectionListItf mInspectionListItf;
    /**
     * Only compared against "doctor", so null or any other value keeps the menu visible.
     */
    private String mIsFromDovtor;

    public void setInspectionListItf(InspectionListItf inspectionListItf) {
        mInspectionListItf = inspectionListItf;
    }

    private Activity mContext;

    public InspectionListAdapter(Activity context, String isFromDovtor) {
        mContext = context;
        mIsFromDovtor = isFromDovtor;
    }

    @Override
    public BaseIRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHd(final OrderViewHolder holder, final int position) {
        final PrescriptionBean bean = getItem(position);
        holder.tv_time.setText(bean.getInsertdate());
        // A new inner adapter and horizontal layout manager are made on every bind, so a recycled
        // strip never shows a previous record's file.
        YycfInnerAdapter adapter = new YycfInnerAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.gv_pic.setLayoutManager(manager);
        holder.gv_pic.setAdapter(adapter);
        // The strip always gets exactly one entry, the record's file name, even when that name is
        // null.
        List<String> list = new ArrayList<>();
        list.add(bean.getFilename());
        adapter.setDatas(list);

        // ClickProxy wraps the listener. The listener reports the position captured at bind time
        // and does nothing until setInspectionListItf has been called.
        holder.img_menu.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInspectionListItf != null) {
                    mInspectionListItf.menu(position);
                }
            }
        }));
        // Visibility is set in both branches because holders are reused across rows.
        if ("doctor".equals(mIsFromDovtor)) {
            holder.img_menu.setVisibility(View.GONE);
        } else {
            holder.img_menu.setVisibility(View.VISIBLE);
        }
    }

    class OrderViewHolder extends BaseIRecycleViewHolder {
        RecyclerView gv_pic;
        TextView tv_time;
        ImageView img_menu;

        public OrderViewHolder(View view) {
            super(view);
            gv_pic = view.findViewById(R.id.gv_pic);
            tv_time = view.findViewById(R.id.tv_time);
            img_menu = view.findViewById(R.id.img_menu);
        }
    }

    /**
     * Receives the adapter position of the row whose menu icon was tapped.
     */
    public interface InspectionListItf {
        public void menu(final int position);
    }
}
