/*
 * Draws a laid-out view tree into a bitmap and saves it as a PNG, then walks the tree depth first
 * and collects one message per faulty view. walk judges only views that have an id, are not
 * scrolled out of a scrolling ancestor, and are controls or non-empty text. It tests them in a
 * fixed order, so each view reports at most its first fault. Positions come from rect in window
 * coordinates, the covered test replays a touch search through hit, and the colour test climbs
 * ancestors through background. Nothing is cached, so the tree must already be measured and laid
 * out before a call.
 */
package com.galsalio.galsalio.screens;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Faults of a shown screen: a control or text of the code's (a view with an id) that is 0 px, off the screen, covered, without a word or picture, or in its background's colour. */
final class ScreenFaults {
    private ScreenFaults() {
    }

    /** The faults of the screen under root, after saving its picture as target/screens/name.png. */
    static List<String> shot(View root, String name) throws IOException {
        // Math.max(1, …) keeps the bitmap at least 1×1, since createBitmap rejects a zero width or
        // height, as on a root that has not been laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The result of mkdirs is ignored; a folder that still cannot be made surfaces as the
        // IOException from the stream below.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return of(root);
    }

    static List<String> of(View root) {
        List<String> out = new ArrayList<>();
        walk(root, root, out);
        return out;
    }

    private static void walk(View root, View v, List<String> out) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree, so children of a
        // hidden group are never reported.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // View.NO_ID is -1, so views built without an id are not judged, but their children are
        // still walked below.
        if (v.getId() > 0 && !inScroller(v, root) && (isControl(v) || hasText(v))) {
            Rect r = rect(v);
            String name = name(v);
            // The branches form an else-if chain: a 0 px view is not also tested for position,
            // colour and so on.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                out.add("0 px: " + name);
            } else if (r.right > root.getWidth() || r.bottom > root.getHeight() || r.left < 0 || r.top < 0) {
                out.add("off the screen: " + name + " " + r.toShortString());
            } else if (isControl(v) && !reaches(root, v)) {
                out.add("covered: " + name);
            } else if (isControl(v) && (!showsSomething(v) || v instanceof Button && !(v instanceof CompoundButton) && !hasText(v))) {
                out.add("no word or picture: " + name);
            } else if (hasText(v) && ((TextView) v).getCurrentTextColor() == background(v)) {
                out.add("text in its background's colour: " + name);
            }
        }
        // a player view's controls come from the player library's own layouts
        if (v instanceof ViewGroup && !v.getClass().getName().startsWith("com.google.android.exoplayer2.ui.")) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(root, g.getChildAt(i), out);
            }
        }
    }

    static boolean isControl(View v) {
        // Both are needed: setOnClickListener also makes a view clickable, but a later
        // setClickable(false) leaves the listener in place.
        return v.hasOnClickListeners() && v.isClickable();
    }

    private static boolean hasText(View v) {
        return v instanceof TextView && ((TextView) v).getText().length() > 0;
    }

    /** Whether a scrolling ancestor (list, pager, scroll view) holds the view out of its box: it scrolls in. */
    private static boolean inScroller(View v, View root) {
        Rect r = rect(v);
        // The climb stops at root, so scrollers above the screen being checked are ignored; it
        // also stops when a parent is not a View.
        for (View p = v; p != root && p.getParent() instanceof View; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            if ((parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof NestedScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager)
                    && !rect(parent).contains(r)) {
                return true;
            }
        }
        return false;
    }

    static Rect rect(View v) {
        int[] p = new int[2];
        // Window coordinates let views in different branches, and the root's own 0..width box, be
        // compared in one space.
        v.getLocationInWindow(p);
        return new Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight());
    }

    /** Whether a touch at the control's middle lands on it or on a view inside it, not on a view drawn above it. */
    static boolean reaches(View root, View target) {
        Rect r = rect(target);
        // The target is reached if it is the hit view or any ancestor of it, so a touch that lands
        // on a control's child icon still counts.
        for (View p = hit(root, r.centerX(), r.centerY()); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == target) {
                return true;
            }
        }
        return false;
    }

    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !rect(v).contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried from last to first because later children are drawn on top of
            // earlier ones.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = hit(g.getChildAt(i), x, y);
                // A hit child that is neither clickable nor a group is passed over, so a plain
                // label drawn above a control does not count as covering it; a group is returned
                // even when it is not clickable.
                if (found != null && (isControl(found) || found instanceof ViewGroup || found.isClickable())) {
                    return found;
                }
            }
        }
        // When no child qualifies, this view itself is the hit.
        return v;
    }

    private static boolean showsSomething(View v) {
        // a switch, check box or radio button draws its own mark
        if (v.getBackground() != null || hasText(v) || v instanceof CompoundButton
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Only visible children with a nonzero size count, so a control whose only icon is
                // GONE or 0 px is blank.
                if (c.getVisibility() == View.VISIBLE && c.getWidth() > 0 && c.getHeight() > 0 && showsSomething(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int background(View v) {
        // Translucent colours and non-colour backgrounds, such as shapes or images, are passed
        // over on the way up.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground();
            if (d instanceof ColorDrawable && ((ColorDrawable) d).getAlpha() == 255) {
                return ((ColorDrawable) d).getColor();
            }
        }
        // With no opaque colour anywhere up the tree, white is assumed, so white text on an unset
        // background is reported while black text is not.
        return 0xFFFFFFFF;
    }

    static String name(View v) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // with no resource entry, such as those from View.generateViewId; the catch then
            // prints the raw number.
            return v.getClass().getSimpleName() + " " + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName() + " #" + v.getId();
        }
    }
}
