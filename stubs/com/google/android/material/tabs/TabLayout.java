// Stand-in for Material TabLayout: a row of equal-width text tabs with an indicator under the selected one.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** Tab-selected listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int selected = -1;
    private float indicator;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The indicator and the tab text are fixed white here, while Material takes their colours
        // from the theme and attributes.
        indicatorPaint.setColor(Color.WHITE);
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setAllCaps(true);
        return new Tab(view);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setOnClickListener(v -> selectTab(tab.position));
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = -1;
    }

    /** Selects the tab, moves the indicator to it, and tells the listeners if it changed. */
    public void selectTab(int position) {
        // Selecting the current tab again does nothing here; Material's TabLayout calls
        // onTabReselected instead, and on a change it also calls onTabUnselected for the old tab.
        if (position == selected || position < 0 || position >= tabs.size()) {
            return;
        }
        selected = position;
        setScrollPosition(position, 0f, true, true);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tabs.get(position));
        }
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator) {
        if (updateIndicator) {
            indicator = position + positionOffset;
            invalidate();
        }
        if (updateSelectedText) {
            for (Tab tab : tabs) {
                tab.view.setAlpha(tab.position == Math.round(position + positionOffset) ? 1f : 0.7f);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tabs.isEmpty()) {
            float width = (float) getWidth() / tabs.size();
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(indicator * width, getHeight() - height, (indicator + 1) * width, getHeight(), indicatorPaint);
        }
    }

    public static final class Tab {
        final TextView view;
        public int position = -1;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }
}
