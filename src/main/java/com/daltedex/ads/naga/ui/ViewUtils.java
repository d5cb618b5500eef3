package com.daltedex.ads.naga.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils
{
    public static Point viewSize = new Point(-1, -1);
    public static Point downPosition = new Point(-1, -1);
    public static Point upPosition = new Point(-1, -1);
    public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);
    
    public static int getDimensionPixelSize(Context context) {
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                int resourceId = resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""));
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }
    
    public static List<View> flattenViews(View view) {
        final ArrayList<View> list = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
                list.addAll(flattenViews(viewGroup.getChildAt(i)));
            }
            list.add(view);
        }
        else {
            list.add(view);
        }
        return list;
    }
    
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }
    
    public static boolean isViewVisible(View view, int minVisibleArea, int minVisiblePercent) {
        boolean visible = false;
        if (view != null && view.isShown()) {
            visible = (view.getWindowVisibility() == 0);
            if (!visible) {
                return false;
            }
            final Rect rect = new Rect();
            if (!view.getGlobalVisibleRect(rect)) {
                return false;
            }
            final long visibleArea = rect.height() * (long)rect.width();
            final long totalArea = view.getHeight() * (long)view.getWidth();
            if (totalArea <= 0L) {
                return false;
            }
            if (minVisibleArea > 0) {
                visible = (visibleArea >= minVisibleArea);
            }
            else {
                visible = (visibleArea * 100L >= minVisiblePercent * totalArea);
            }
        }
        return visible;
    }
    
    public static void setTouchListenerRecursive(View view, View.OnTouchListener listener) {
        if (view == null) {
            return;
        }
        final Iterator<View> iterator = flattenViews(view).iterator();
        while (iterator.hasNext()) {
            iterator.next().setOnTouchListener(listener);
        }
    }
    
    // On ACTION_DOWN records the view size and the touch position; on ACTION_UP returns
    // [width, height, downX, downY, upX, upY] (relative to the view) and resets the stored points.
    public static List<Integer> collectTouchPositions(final View view, final MotionEvent motionEvent) {
        if (view == null || motionEvent == null) {
            return null;
        }
        try {
            final int[] location = new int[2];
            final ArrayList<Integer> list = new ArrayList<Integer>();
            final int action = motionEvent.getAction();
            if (action != 0) {
                if (action == 1) {
                    view.getLocationOnScreen(location);
                    final int rawX = (int)motionEvent.getRawX();
                    final int rawY = (int)motionEvent.getRawY();
                    ViewUtils.upPosition.x = rawX - location[0];
                    ViewUtils.upPosition.y = rawY - location[1];
                    list.add(ViewUtils.viewSize.x);
                    list.add(ViewUtils.viewSize.y);
                    list.add(ViewUtils.downPosition.x);
                    list.add(ViewUtils.downPosition.y);
                    list.add(ViewUtils.upPosition.x);
                    list.add(ViewUtils.upPosition.y);
                    final Point viewSize = ViewUtils.viewSize;
                    viewSize.x = -1;
                    viewSize.y = -1;
                    final Point downPosition = ViewUtils.downPosition;
                    downPosition.x = -1;
                    downPosition.y = -1;
                    final Point upPosition = ViewUtils.upPosition;
                    upPosition.x = -1;
                    upPosition.y = -1;
                }
            }
            else {
                ViewUtils.viewSize.x = view.getWidth();
                ViewUtils.viewSize.y = view.getHeight();
                view.getLocationOnScreen(location);
                final int rawX = (int)motionEvent.getRawX();
                final int rawY = (int)motionEvent.getRawY();
                ViewUtils.downPosition.x = rawX - location[0];
                ViewUtils.downPosition.y = rawY - location[1];
            }
            return list;
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    public static Activity findActivity(View view) {
        ViewGroup parent2;
        while (true) {
            if (view == null) {
                return null;
            }
            Context context = view.getContext();
            int depth = 0;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity)context;
                }
                context = ((ContextWrapper)context).getBaseContext();
                if (++depth >= 10) {
                    break;
                }
            }
            final ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                parent2 = (ViewGroup)parent;
                view = parent2;
                continue;
            }
            break;
        }
        return null;
    }
    
    public static int generateViewId() {
        int current = 0;
        if (Build.VERSION.SDK_INT > 16) {
            return View.generateViewId();
        }
        // Fallback for older platforms: wrap around within the valid id range
        while (true) {
            current = ViewUtils.nextGeneratedId.get();
            int n = current + 1;
            if (n > 16777215) {
                n = 1;
            }
            if (ViewUtils.nextGeneratedId.compareAndSet(current, n)) {
                break;
            }
        }
        return current;
    }
    
    public static void scaleView(final View view, final float scale) {
        if (view != null && scale > 0.0f && scale != 1.0f) {
            if (view instanceof AdLabel) {
                return;
            }
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    marginLayoutParams.bottomMargin = (int)(marginLayoutParams.bottomMargin * scale);
                    marginLayoutParams.topMargin = (int)(marginLayoutParams.topMargin * scale);
                    marginLayoutParams.leftMargin = (int)(marginLayoutParams.leftMargin * scale);
                    marginLayoutParams.rightMargin = (int)(marginLayoutParams.rightMargin * scale);
                }
                if (layoutParams.height > 0) {
                    layoutParams.height = (int)(layoutParams.height * scale);
                }
                if (layoutParams.width > 0) {
                    layoutParams.width = (int)(layoutParams.width * scale);
                }
            }
            if (view instanceof TextView) {
                final TextView textView = (TextView)view;
                textView.setTextSize(0, textView.getTextSize() * scale);
            }
            view.setPadding((int)(scale * view.getPaddingLeft()), (int)(scale * view.getPaddingTop()), (int)(scale * view.getPaddingRight()), (int)(scale * view.getPaddingBottom()));
            if (view instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup)view;
                for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
                    scaleView(viewGroup.getChildAt(i), scale);
                }
                if (viewGroup instanceof NagaRoundLayout) {
                    final NagaRoundLayout nagaRoundLayout = (NagaRoundLayout)viewGroup;
                    nagaRoundLayout.setRadius(nagaRoundLayout.getRedius() * scale);
                }
            }
        }
    }
    
    public static void scaleViewGroup(final ViewGroup viewGroup, final float scale) {
        if (viewGroup != null && scale > 0.0f && scale != 1.0f) {
            for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
                scaleView(viewGroup.getChildAt(i), scale);
            }
            if (viewGroup instanceof NagaRoundLayout) {
                final NagaRoundLayout nagaRoundLayout = (NagaRoundLayout)viewGroup;
                nagaRoundLayout.setRadius(nagaRoundLayout.getRedius() * scale);
            }
        }
    }
}
