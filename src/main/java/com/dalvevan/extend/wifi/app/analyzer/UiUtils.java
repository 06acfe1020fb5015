/*
 * Small view helpers: visibility switching, integer clamping, toolbar setup with a tinted back
 * arrow, and resource lookups that use the newer framework call on recent Android versions and the
 * deprecated one on older ones.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dalvevan.extend.wifi.app.R;

public class UiUtils {
    public static void setVisible(View view, boolean visible) {
        int value = visible ? View.VISIBLE : View.GONE;
        // Hiding uses GONE, so the view also gives up its layout space; the check skips
        // setVisibility when nothing would change.
        if (view.getVisibility() != value) view.setVisibility(value);
    }

    public static int clamp(int value, int minimum, int maximum) {
        // For example, clamp(75, 0, 60) is 60 and clamp(-5, 0, 60) is 0; if minimum exceeds
        // maximum, the result is minimum.
        return Math.max(Math.min(value, maximum), minimum);
    }

    /**
     * Makes the toolbar the activity's action bar. The back arrow and its BackClickListener are
     * added only when enableNavBack is set and the icon loads, and a null subtitleResId leaves the
     * subtitle unset.
     */
    public static Toolbar setupToolbar(AppCompatActivity activity, int toolbarId, boolean enableNavBack, @Nullable Integer subtitleResId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        if(enableNavBack) {
            Drawable navIcon = createNavigationIcon(activity);
            if(navIcon != null) {
                toolbar.setNavigationIcon(navIcon);
                toolbar.setNavigationOnClickListener(new BackClickListener(activity));
            }
        }

        if(subtitleResId != null) {
            toolbar.setSubtitle(subtitleResId);
        }

        return toolbar;
    }

    private static Drawable createNavigationIcon(AppCompatActivity activity) {
        try {
            Drawable navIcon = getDrawableCompat(activity, R.drawable.ic_back_arrow_ffffff_24dp);
            if(navIcon != null) {
                // SRC_ATOP recolors the arrow's opaque pixels with the toolbar text color; any
                // exception here only drops the icon and leaves the toolbar without navigation.
                navIcon.setColorFilter(getColorCompat(R.color.toolbar_text, activity), PorterDuff.Mode.SRC_ATOP);
                return navIcon;
            }
        } catch(Exception ex) { ex.printStackTrace(); }
        return null;
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawableCompat(Context context, int id) {
        // From Lollipop on, Context.getDrawable applies the theme; older versions fall back to the
        // deprecated Resources call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //noinspection AndroidLintNewApi
            return context.getDrawable(id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    @SuppressWarnings("deprecation")
    public static int getColorCompat(int id, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //noinspection AndroidLintNewApi
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }
}
