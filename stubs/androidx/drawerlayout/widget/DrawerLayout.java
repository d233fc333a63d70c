// Stand-in for AndroidX DrawerLayout: content plus side drawers (children with a horizontal layout_gravity)
// that are hidden until opened, then drawn over the dimmed content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Drawer listeners; created by the first caller that adds one. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer child at the given gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(child) == side) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    public void closeDrawer(View drawer) {
        setOpen(drawer, false);
    }

    private void setOpen(View drawer, boolean open) {
        // Shows or hides the drawer at once and reports only offset 1 or 0. AndroidX slides the
        // drawer, reports every offset, and also sends opened and closed events.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (mListeners != null) {
            for (DrawerListener listener : mListeners) {
                listener.onDrawerSlide(drawer, open ? 1f : 0f);
            }
        }
    }

    private int side(View child) {
        return Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int side = side(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    /** A touch outside an open drawer closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && isDrawerOpen(child) && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    closeDrawer(child);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (isDrawer(child) && isDrawerOpen(child)) {
            // Draws one fixed scrim here, whereas AndroidX scales its darker default scrim by how
            // far the drawer is open.
            canvas.drawColor(0x66000000);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
    }
}
