/*
 * Lists message Items in rows built from adapter_message_item, reusing a row view when the list
 * passes one in. setData replaces the whole content, and getView fills each position's text,
 * formatted time and read label.
 */
package com.dorronor.shbstaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.model.Items;
import com.dorronor.shbstaff.utils.Utils;

import java.util.List;

/**
 * One row per message: its text, its time and whether it is read.
 */
public class MessageItemAdapter extends ArrayAdapter<Items> {

    public MessageItemAdapter(Context context) {
        // Resource 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view.
        super(context, 0);
    }

    /**
     * Keeps a copy, so the caller may empty its list before the next page comes.
     */
    public void setData(List<Items> data) {
        clear();
        addAll(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_message_item, parent, false);
        }
        Items item = getItem(position);
        // Only the exact string "0" counts as unread; any other value, including an empty one,
        // shows as read, and a null is_read throws here.
        boolean unread = item.is_read.equals("0");
        ((TextView) convertView.findViewById(R.id.message_content)).setText(item.content);
        ((TextView) convertView.findViewById(R.id.message_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
        TextView read = convertView.findViewById(R.id.message_read);
        read.setText(unread ? R.string.未读 : R.string.已读);
        read.setTextColor(getContext().getResources().getColor(unread ? R.color.colorTheme : R.color.gGray));
        return convertView;
    }
}
