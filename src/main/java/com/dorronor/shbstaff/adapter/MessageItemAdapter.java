package com.dorronor.shbstaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.model.Items;
import com.dorronor.shbstaff.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per message: its text, its time and whether it is read.
 */
public class MessageItemAdapter extends BaseAdapter {
    private final Context context;
    private List<Items> data = new ArrayList<>();

    public MessageItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a copy, so the caller may empty its list before the next page comes.
     */
    public void setData(List<Items> data) {
        this.data = new ArrayList<>(data);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_message_item, parent, false);
        }
        Items item = data.get(position);
        boolean unread = item.is_read.equals("0");
        ((TextView) convertView.findViewById(R.id.message_content)).setText(item.content);
        ((TextView) convertView.findViewById(R.id.message_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
        TextView read = convertView.findViewById(R.id.message_read);
        read.setText(unread ? R.string.未读 : R.string.已读);
        read.setTextColor(context.getResources().getColor(unread ? R.color.colorTheme : R.color.gGray));
        return convertView;
    }
}
