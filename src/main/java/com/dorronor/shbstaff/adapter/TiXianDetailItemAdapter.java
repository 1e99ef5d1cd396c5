/*
 * Turns a list of Items into list rows, one row per item, each showing a status, a time, account
 * info and a negated amount. setData replaces the whole list and calls notifyDataSetChanged so the
 * host list redraws. getView inflates the row layout only when no recycled view is passed in;
 * otherwise it reuses the ViewHolder stored in that view's tag. Colours, labels and whether the
 * reason row shows all follow the item's status string.
 */
package com.dorronor.shbstaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.model.Items;
import com.dorronor.shbstaff.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TiXianDetailItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount returns 0 until setData is called; setData then keeps the caller's
     * list itself, not a copy.
     */
    private List<Items> data = new ArrayList<>();
    public TiXianDetailItemAdapter(Context context){
        this.context=context;
    }
    public void setData(List<Items> data){
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is free for reuse, so a fresh layout is inflated and its
        // ViewHolder is cached in the tag for later calls.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_tixian_item,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Every status other than "0" or "1", including unknown values, falls through to the
        // rejected branch.
        String status=data.get(position).status;
        // Each branch sets text colour and reason visibility, because a recycled row still carries
        // the last row's state; a pending row reused from a rejected one would otherwise keep the
        // old reason.
        if (status.equals("0")){ //待审中
            viewHolder.tixianStatus.setText(R.string.提现待审中);
            viewHolder.tixianStatus.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tixianTime.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.rejectReason.setVisibility(View.GONE);
        }else if (status.equals("1")){ //成功
            viewHolder.tixianStatus.setText(R.string.提现成功);
            viewHolder.tixianStatus.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.tixianTime.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.rejectReason.setVisibility(View.GONE);
        }else { //被拒绝
            viewHolder.tixianStatus.setText(R.string.提现被拒绝);
            viewHolder.tixianStatus.setTextColor(context.getResources().getColor(R.color.gGray));
            viewHolder.tixianTime.setTextColor(context.getResources().getColor(R.color.gGray));
            viewHolder.rejectReason.setVisibility(View.VISIBLE);
            // Shows the label followed by the reason in brackets, for example label "(" + reason +
            // ")".
            viewHolder.rejectReason.setText(context.getResources().getString(R.string.原因)+"("+data.get(position).reason+")");
        }

        // The dateline goes through Utils.convertDate with the given pattern and is wrapped in
        // brackets, like "(yyyy-MM-dd HH:mm)".
        viewHolder.tixianTime.setText("("+ Utils.convertDate(data.get(position).dateline,"yyyy-MM-dd HH:mm")+")");
        viewHolder.accountInfo.setText(context.getResources().getString(R.string.提现账户)+data.get(position).account_info);
        // The amount gets a minus sign in front, so a money of "50" shows as "-50".
        viewHolder.tixianMoney.setText("-"+data.get(position).money);

        return convertView;
    }

    /**
     * The views are looked up once per inflated row when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder{
        @BindView(R.id.tixian_status)
        TextView tixianStatus;
        @BindView(R.id.tixian_time)
        TextView tixianTime;
        @BindView(R.id.reject_reason)
        TextView rejectReason;
        @BindView(R.id.account)
        TextView account;
        @BindView(R.id.account_info)
        TextView accountInfo;
        @BindView(R.id.tixian_money)
        TextView tixianMoney;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
