// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

/** Supplies the tab views; notifyDataSetChanged makes the attached navigator rebuild its tabs. */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    /**
     * The tab view here is a plain View rather than the library's IPagerTitleView, and no
     * getIndicator is required.
     */
    public abstract int getCount();

    /** Returns the view of tab {@code index}; the subclass sets its click listener. */
    public abstract View getTitleView(Context context, int index);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
