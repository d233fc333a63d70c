// Stand-in for Material NavigationView: a drawer panel with the header (app:headerLayout) above the
// items of the menu (app:menu); tapping an item reports it to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    /** Holds the header container p. */
    public final NavigationMenuPresenter presenter = new NavigationMenuPresenter();
    private final LinearLayout list;
    private OnNavigationItemSelectedListener listener;

    /**
     * attrs must not be null here, though Material's NavigationView also accepts a missing
     * attribute set; headerLayout and menu are matched by name in any namespace.
     */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        presenter.headerLayout = new LinearLayout(context);
        presenter.headerLayout.setOrientation(LinearLayout.VERTICAL);
        list.addView(presenter.headerLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int header = 0, menuRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("headerLayout".equals(attrs.getAttributeName(i))) {
                header = attrs.getAttributeResourceValue(i, 0);
            } else if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, presenter.headerLayout, true);
        }
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                TextView row = new TextView(context);
                row.setText(item.getTitle());
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setPadding(pad, pad, pad, pad);
                row.setCompoundDrawablePadding(pad);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        // The listener's return value is ignored here; in Material, true marks a
                        // checkable item as checked.
                        listener.onNavigationItemSelected(item);
                    }
                });
                list.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Tints the item icons; null shows them in their own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        // No default tint is set here, so icons keep their own colours until this is called;
        // Material tints them by default.
        for (int i = 1; i < list.getChildCount(); i++) {
            Drawable icon = ((TextView) list.getChildAt(i)).getCompoundDrawablesRelative()[0];
            if (icon != null) {
                icon.setTintList(tint);
            }
        }
    }

    public static final class NavigationMenuPresenter {
        public LinearLayout headerLayout;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
