// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/** A horizontal row of tabs, one per adapter entry, with one tab marked selected. */
public class CommonNavigator extends LinearLayout {
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildTabs();
        }
    };
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        selectedIndex = 0;
        rebuildTabs();
    }

    /** True: the tabs share the width equally; false: each tab wraps its content. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Tabs go straight into this row with no indicator, unlike the library, whose layout adds an
     * indicator and scrolls when not in adjust mode.
     */
    private void rebuildTabs() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getTitleView(getContext(), i), tabLayoutParams());
        }
        onPageSelected(selectedIndex);
    }

    private LayoutParams tabLayoutParams() {
        return adjustMode
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}
