/*
 * Shows one status's orders in a ListView, paging through OrderListViewModel and acting on orders
 * through OrderOperatorViewModel. Every load goes through request, which merges the filter
 * conditions and the optional date into the parameters. The list model's results come back to
 * showResult, which restarts the list on page 1 and appends otherwise. Subclasses set status in
 * their constructor and may swap the layout and list view through layoutId and listView. The
 * operator model's loading flag drives the shared loading dialog, and any operator result triggers
 * a reload from page 1.
 */
package com.dorronor.shbstaff.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.activity.HistoryOrderActivity;
import com.dorronor.shbstaff.model.Data;
import com.dorronor.shbstaff.utils.ApplyTransfer;
import com.dorronor.shbstaff.utils.CustomLoadingIndicatorDialog;
import com.dorronor.shbstaff.utils.OrderOperator;
import com.dorronor.shbstaff.utils.OrderOperatorHelper;
import com.dorronor.shbstaff.viewmodel.OrderListViewModel;
import com.dorronor.shbstaff.viewmodel.OrderOperatorViewModel;
import com.dorronor.shbstaff.viewmodel.PageData;
import com.dorronor.shbstaff.viewmodel.Result;
import com.dorronor.shbstaff.widget.ZhuanpaiTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The orders of one list status, page by page, each with the buttons of what can be done with it.
 * Pull to refresh and a finished operation reload from page 1; the bottom of the list asks for the
 * next page.
 */
public class OrderCompleteFragment extends Fragment {
    /**
     * These are the status values passed to requestOrderList; a subclass picks one in its
     * constructor.
     */
    public static final int STATUS_CURRENT = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_ABNORMAL = 3;

    ListView waitReceivingList;
    SwipeRefreshLayout refreshLayout;
    View noData;
    View noNet;
    /**
     * Read at every request, so it must be set before onCreateView, as the subclass constructors
     * do.
     */
    int status = STATUS_CURRENT;
    /**
     * Null means no date parameter is sent.
     */
    private String date;
    /**
     * Replaced as a whole by each filter result, and copied into fresh parameters on every
     * request, so the date is never stored in it.
     */
    private final Map<String, String> conditions = new HashMap<>();
    private final List<Data> orders = new ArrayList<>();
    /**
     * The last page that brought items; the scroll listener asks for the page after it.
     */
    private int page = 1;
    private OrderListViewModel listViewModel;
    private OrderOperatorViewModel operatorViewModel;
    /**
     * The adapter reads orders directly, so it must be notified after every change to that list.
     */
    private final OrderAdapter adapter = new OrderAdapter();

    /**
     * Subclasses override these two together: the list view returned must be one that ButterKnife
     * binds from the inflated layout.
     */
    int layoutId() {
        return R.layout.fragment_order_complete;
    }

    ListView listView() {
        return waitReceivingList;
    }

    /**
     * A page already shown reloads from page 1 with the date; one not yet created takes it to its
     * first request.
     */
    public void setDate(String date) {
        this.date = date;
        // getView is null before onCreateView, when listViewModel does not exist yet, so then only
        // the field is stored and the first request picks it up.
        if (getView() != null) {
            request(1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        // Binding must come before the adapter and listener setup, which use the bound fields.
        ButterKnife.bind(this, view);
        listView().setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> request(1));
        listView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                // Fires only when scrolling stops with the last row visible. With page 2 loaded,
                // stopping at the bottom calls request(3); if page 3 brings no items, page stays
                // at 2, and the next stop asks for 3 again.
                if (state == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    request(page + 1);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int visible, int total) {
            }
        });
        // Scoped to this fragment, so the models live as long as it does, not just as long as its
        // view.
        listViewModel = ViewModelProviders.of(this).get(OrderListViewModel.class);
        // Observed with the view's lifecycle owner, so results stop arriving once the view is
        // destroyed, and a recreated view registers afresh.
        listViewModel.getOrderList().observe(getViewLifecycleOwner(), this::showResult);
        operatorViewModel = ViewModelProviders.of(this).get(OrderOperatorViewModel.class);
        operatorViewModel.getShowLoadingDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                CustomLoadingIndicatorDialog.showProgressDialog(getContext());
            } else {
                CustomLoadingIndicatorDialog.dismiss();
            }
        });
        // Any operator result, whatever its outcome, reloads page 1, so the orders and their
        // buttons are fetched again.
        operatorViewModel.getOperatorResult().observe(getViewLifecycleOwner(), result -> request(1));
        // Loads page 1 with whatever date was set before the view existed.
        request(1);
        return view;
    }

    private void request(int page) {
        // A copy, so adding the date leaves the filter conditions untouched.
        Map<String, String> params = new HashMap<>(conditions);
        if (date != null) {
            params.put("date", date);
        }
        listViewModel.requestOrderList(page, status, params);
    }

    private void showResult(Result result) {
        // Any result ends the pull-to-refresh spinner. A plain Result, such as a failure, shows
        // the no-network view and leaves the list as it was.
        refreshLayout.setRefreshing(false);
        noNet.setVisibility(result instanceof PageData ? View.GONE : View.VISIBLE);
        if (result instanceof PageData) {
            PageData pageData = (PageData) result;
            // Null data or null items count as an empty page.
            List<Data> items = pageData.getData() == null ? null : pageData.getData().items;
            // Page 1 always restarts the list, even when it comes back empty, so a filter with no
            // matches empties the screen. Later pages only append: page 3 with 10 items adds them
            // and sets page to 3, while page 3 with none leaves page unchanged.
            if (pageData.getPage() == 1) {
                orders.clear();
                page = 1;
            }
            if (items != null && !items.isEmpty()) {
                orders.addAll(items);
                page = pageData.getPage();
            }
            noData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every click routed here reloads page 1, whatever view was tapped.
     */
    public void onViewClicked(View view) {
        request(1);
    }

    /**
     * The history filter's result: the list reloads with its conditions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the filter request replaces the conditions; any other result keeps
        // the old ones.
        if (requestCode == HistoryOrderActivity.REQUEST_CODE_FILTER_CONDITION && resultCode == Activity.RESULT_OK) {
            // Clearing first means that a condition left blank in the filter is dropped rather
            // than kept from an earlier search.
            conditions.clear();
            if (data.getExtras() != null) {
                for (String name : data.getExtras().keySet()) {
                    // Values are read as strings, the type the filter screen puts.
                    conditions.put(name, data.getStringExtra(name));
                }
            }
            request(1);
        }
    }

    private void onOperatorClicked(View button) {
        // The tag is cast to OrderOperator, so every button from getButtonList must carry one.
        OrderOperator operator = (OrderOperator) button.getTag();
        if (operator instanceof ApplyTransfer) {
            // ApplyTransfer first asks for a transfer type in a dialog; the request starts only
            // when the dialog reports a choice.
            new ZhuanpaiTypeDialog(getContext(), type -> operatorViewModel.applyTransfer((ApplyTransfer) operator, type)).show();
        } else {
            operatorViewModel.doOperator(operator);
        }
    }

    private class OrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id names a row position, not a particular order,
            // across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused row still holds the previous order's text and buttons until they are
            // overwritten and cleared below.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_order, parent, false);
            Data order = orders.get(position);
            ((TextView) view.findViewById(R.id.tv_order)).setText(order.order_id + " " + order.type + " " + order.address);
            LinearLayout buttons = view.findViewById(R.id.ll_buttons);
            // Without this, a reused row would keep the previous order's buttons next to the new
            // ones.
            buttons.removeAllViews();
            for (Button button : OrderOperatorHelper.INSTANCE.getButtonList(getContext(), order.order_id,
                    order.order_status, order.staff_id, order.aide_status, order.paidan_time, order.is_paidan,
                    order.refund_status, order.from, order.type)) {
                // Each click passes the button to onOperatorClicked, which reads the operator from
                // its tag.
                button.setOnClickListener(OrderCompleteFragment.this::onOperatorClicked);
                // The helper gives each button no width of its own: the row shares it out.
                ((LinearLayout.LayoutParams) button.getLayoutParams()).weight = 1;
                buttons.addView(button);
            }
            return view;
        }
    }
}
