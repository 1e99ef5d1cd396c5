/*
 * Shows a paged list of staff messages with pull-to-refresh, load-more at the bottom, and marking
 * messages read one at a time or all at once. resetData empties the list and asks for page 1, and
 * the scroll listener asks for the next page. Each reply to requestMessage appends its items to
 * data and hands data to the adapter. Marking read posts to the read endpoint and, on success,
 * reloads from page 1 through resetData. page, data and canLoadMore are shared by these callbacks,
 * and the list is disabled while a page request is in flight.
 */
package com.dorronor.shbstaff.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.adapter.MessageItemAdapter;
import com.dorronor.shbstaff.model.Items;
import com.dorronor.shbstaff.model.StaffResponse;
import com.dorronor.shbstaff.utils.HttpUtils;
import com.dorronor.shbstaff.utils.SnackUtils;
import com.dorronor.shbstaff.utils.ToastUtil;
import com.dorronor.shbstaff.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageActivity extends BaseActivity {
    ImageView titleBack;
    TextView titleName;
    TextView titleRight;
    ListView messageList;
    SwipeRefreshLayout refreshLayout;
    LinearLayout noMessage;
    /**
     * Number of the last page asked for; resetData sets it back to 1 and only the scroll listener
     * raises it.
     */
    int page = 1;
    /**
     * All items received since the last reset, in page order; the adapter is handed this same list
     * after each non-empty page.
     */
    List<Items> data = new ArrayList<>();
    MessageItemAdapter adapter;
    /**
     * Gate for loading more pages. The scroll listener clears it right after starting a next-page
     * request, and each reply to requestMessage sets it to true again.
     */
    boolean canLoadMore = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // requestMessage disables messageList at once, so the views bound in initView must already
        // exist when this first request goes out.
        resetData();
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorTheme));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetData();
            }
        });
        titleName.setText(R.string.消息提示);
        adapter = new MessageItemAdapter(this);
        messageList.setAdapter(adapter);
        messageList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                /*当不滚动时*/
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    /*判断是否滚动到底部*/
                    if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                        Log.d("112233", "ok");
                        // Example: with 20 rows the bottom is reached when index 19 is the last
                        // visible one; page goes from 1 to 2 and page 2 is requested.
                        if (canLoadMore) {
                            page++;
                            requestMessage("staff/mesg/items", page);
                            // Further bottom hits do nothing until this page's reply has come.
                            canLoadMore = false;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's rows, which stay shown while a refresh has emptied
                // data. Only items whose is_read is "0" send a read request.
                if (adapter.getItem(position).is_read.equals("0")) {
                    // 请求已读
                    requestMsgRead("staff/mesg/read", adapter.getItem(position).msg_id);
                }
            }
        });

    }

    /**
     * msg_id carries either one id from an item click or a comma-joined list from the title
     * button. On error "0" the whole list is reloaded from page 1, so read states come from the
     * server; any other error shows the server's message. A null body or missing field throws
     * inside the try and ends in the toast and crash-file branch.
     */
    private void requestMsgRead(String url, String msg_id) {
        JsonObject object = new JsonObject();
        object.addProperty("msg_id", msg_id);
        Call<StaffResponse> call = HttpUtils.requestData(url, object.toString());
        call.enqueue(new Callback<StaffResponse>() {
            @Override
            public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                try {
                    StaffResponse staffResponse = response.body();
                    if (staffResponse.error.equals("0")) {
                        resetData();
                    } else {
                        SnackUtils.show(messageList, staffResponse.message, null);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<StaffResponse> call, Throwable t) {
                SnackUtils.show(messageList, getString(R.string.网络出了点小问题), null);
            }
        });
    }

    private void resetData() {
        // Clearing data here means the next page 1 reply starts the list afresh; with page back at
        // 1, the next bottom hit asks for page 2.
        if (data.size() != 0) {
            data.clear();
        }
        page = 1;
        requestMessage("staff/mesg/items", 1);
    }

    /**
     * The parameter page shadows the field, so the page == 1 check in the reply refers to the page
     * this call asked for, not to the field's later value.
     */
    private void requestMessage(String url, int page) {
        messageList.setEnabled(false);
        JsonObject object = new JsonObject();
        object.addProperty("page", page);
        Call<StaffResponse> call = HttpUtils.requestData(url, object.toString());
        call.enqueue(new Callback<StaffResponse>() {
            @Override
            public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                try {
                    // Every reply, success or not, ends the spinner, re-enables the list and
                    // reopens load-more before the body is read, so a throwing body still leaves
                    // the screen usable.
                    refreshLayout.setRefreshing(false);
                    messageList.setEnabled(true);
                    canLoadMore = true;
                    StaffResponse staffResponse = response.body();
                    if (staffResponse.error.equals("0")) {
                        // Only an empty first page shows the empty view, and it returns before
                        // touching data or the adapter. An empty later page, such as page 3 with
                        // no items, hides the empty view and appends nothing.
                        if (staffResponse.data.items.size() == 0 && page == 1) {
                            noMessage.setVisibility(View.VISIBLE);
                            return;
                        }
                        noMessage.setVisibility(View.GONE);
                        data.addAll(staffResponse.data.items);
                        adapter.setData(data);
                    } else {
                        SnackUtils.show(messageList, staffResponse.message, null);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<StaffResponse> call, Throwable t) {
                // Does the same reset as the top of onResponse, so a failed request does not leave
                // the list disabled or load-more closed.
                refreshLayout.setRefreshing(false);
                SnackUtils.show(messageList, getString(R.string.网络出了点小问题), null);
                messageList.setEnabled(true);
                canLoadMore = true;
            }
        });
    }

    /**
     * Reached through the view binder's listeners on the back and right title views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // 一键已读
                StringBuffer buffer = new StringBuffer();
                // Collects the msg_id of each unread item, each followed by a comma: unread ids 5
                // and 9 give "5,9,". With none unread, the request still goes out with an empty
                // string.
                for (Items item : data) {
                    if (item.is_read.equals("0")) {
                        buffer.append(item.msg_id + ",");
                    }
                }
                requestMsgRead("staff/mesg/read", buffer.toString());
                break;
        }
    }
}
