/*
 * Static UI helpers: keyboard show and hide, foreground and top-activity checks, view measuring,
 * unit conversion, styled spans, resource access and a per-view lookup cache. Resource getters go
 * through getAppContext, so App.getInstance() must be ready before they are called. The list and
 * grid height helpers measure adapter rows unconstrained and add spacing, dividers and padding.
 * The fit methods then write that total into the view's layout params.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.core.content.ContextCompat;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;

import java.util.ArrayList;
import java.util.List;

public class UiHelper {

    private UiHelper() {
    }

    public static void hideKeyboard(Context context, View view) {
        // A null context or view makes this a silent no-op.
        if (context == null || view == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // True when this package's process is not in the foreground (running tasks list only the caller's own).
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process named exactly like the package counts; if none matches, the
                // method reports foreground by returning false.
                if (process.processName.equals(packageName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static boolean isAllChinese(String str) {
        // 在java中由于汉字，属于Unicode码中的一个区段，即：0x4E00--0x9FA5。因此我们只要判断是否在这个区段内

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Each UTF-16 unit is tested against the range [0x4E00, 0x9FA5); an empty string skips
            // the loop and returns true.
            if (!(0x4e00 <= c && c < 0x9fa5)) {
                return false;

            }
        }
        return true;

    }

    public static boolean isActivityOnTop(Activity act){
        if (null != act) {
            // Compared against the activity's fully qualified class name.
            return isTopActivity(act, act.getClass().getName());
        }
        return false;
    }

    public static boolean isTopActivity(Context keepContext, String children) {
        if (keepContext == null || TextUtils.isEmpty(children)) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager) keepContext.getSystemService(Activity.ACTIVITY_SERVICE);
        // Only the first task is requested, and its top activity's class name is compared.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (null != runningTaskInfos && runningTaskInfos.size() > 0) {
            String cmpNameTemp =  runningTaskInfos.get(0).topActivity.getClassName();
            if(children.equals(cmpNameTemp)){
                return true;
            }
        }

        return false;
    }
    public static void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            // Missing params default to MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
            p = new ViewGroup.LayoutParams(-1, -2);
        }

        // Parent spec 0 is UNSPECIFIED with size 0. A width of zero or more gives an EXACTLY spec
        // of that size, and MATCH_PARENT or WRAP_CONTENT gives UNSPECIFIED.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            // 1073741824 is MeasureSpec.EXACTLY (1 << 30), so a positive fixed height is enforced;
            // otherwise the height is unbounded.
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, 1073741824);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    public static int pxToDp(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest int; 100 px at density 3.0 gives
        // 33.83, which becomes 33.
        return (int) (pxValue / scale + 0.5F);
    }

    public static float pxToSp(Context context, float pxValue)
    {
        // No rounding here, unlike pxToDp.
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static Window setupDialogWindow(AlertDialog paramAlertDialog)
    {
        Window localWindow = paramAlertDialog.getWindow();
        localWindow.setBackgroundDrawableResource(R.color.aHr);
        android.view.WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Three quarters of the screen width, clamped to 350..1024 px; a 1080 px screen gives 810,
        // and a 400 px screen gives 300, raised to 350.
        int i = 3 * getScreenWidth(paramAlertDialog.getContext()) / 4;
        if (i < 350)
            i = 350;
        if (i > 1024)
            i = 1024;
        localLayoutParams.width = i;
        // -2 is WRAP_CONTENT, so the dialog height follows its content.
        localLayoutParams.height = -2;
        localWindow.setAttributes(localLayoutParams);
        return localWindow;
    }

    public static void fitGridViewHeight(GridView paramGridView)
    {
        android.view.ViewGroup.LayoutParams localLayoutParams = paramGridView.getLayoutParams();
        // With no adapter, calcGridViewHeight hits an exception inside its try and the height
        // becomes 0.
        localLayoutParams.height = calcGridViewHeight(paramGridView);
        paramGridView.setLayoutParams(localLayoutParams);
    }

    public static void fitListViewHeight(ListView paramListView)
    {
        android.view.ViewGroup.LayoutParams localLayoutParams = paramListView.getLayoutParams();
        localLayoutParams.height = calcListViewHeight(paramListView);
        paramListView.setLayoutParams(localLayoutParams);
    }

    public static void showKeyboardDelayed(final Context context, final View view) {
        if (context == null) return;
        // new Handler() binds to the calling thread's Looper, so the caller needs one; the
        // keyboard is requested after 500 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view, 0);
            }
        }, 500);
    }

    public static void focusAndToggleKeyboard(EditText editText) {
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Toggles the keyboard, so if it is already showing this call hides it, with
                // HIDE_NOT_ALWAYS as the hide flag.
                imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignored) {
        }
    }

    public static void showKeyboardShortDelay(final Context context, final View view) {
        if (context == null) return;
        // Same as showKeyboardDelayed but fires after 100 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view, 0);
            }
        }, 100);
    }

    public static float spToPx(Context context, float spValue)
    {
        // Inverse of pxToSp; it uses scaledDensity, so the user's font scale is included.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static double parseDoubleFromText(String input) {
        String resultStr = "";
        for (int i = 0; i < input.length(); i++) {
            // Keeps only digits and '.'; "$1,234.50" becomes "1234.50" and then 1234.5, and "-3"
            // loses its sign and becomes 3.0.
            if (input.charAt(i) <= '9' && input.charAt(i) >= '0' || input.charAt(i) == '.') {
                resultStr = resultStr + input.substring(i, i + 1);
            }
        }
        if (resultStr.equals("")) {
            return 0;
        }
        double result = 0;
        try {
            // Text that does not parse, such as "1.2.3", leaves result at 0.
            result = Double.parseDouble(resultStr);
        } catch (Exception e) {
        }
        return result;
    }

    public static String stripNumbers(String input) {
        String resultStr = "";
        for (int i = 0; i < input.length(); i++) {
            // Keeps everything except digits and '.'; "v1.2 beta" becomes "v beta".
            if ((input.charAt(i) <= '9' && input.charAt(i) >= '0' || input.charAt(i) == '.') != true) {
                resultStr = resultStr + input.substring(i, i + 1);
            }
        }
        return resultStr;
    }

    public static void appendColoredText(TextView textView, String text, final int size, final int color, final boolean bold) {
        if (!TextUtils.isEmpty(text) && textView != null) {
            // Null or empty text, or a null view, is ignored.
            textView.append(buildStyledText(text, size, color, bold));
        }
    }

    public static void appendSizedText(TextView textView, String text, final int size, final boolean bold) {
        // Color 0 means buildStyledText adds no color span, so the TextView's own color shows.
        appendColoredText(textView, text, size, 0, bold);
    }
    public static Bitmap captureView(View im_reward) {
        if(im_reward.getLayoutParams()==null)
            im_reward.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Measured by measureView's rules, then laid out at the origin at that size so the drawing
        // cache has nonzero bounds.
        UiHelper.measureView(im_reward);

        im_reward.layout(0, 0, im_reward.getMeasuredWidth(),im_reward.getMeasuredHeight());
        // Dropping the old cache first keeps a bitmap from an earlier layout from being returned.
        im_reward.destroyDrawingCache();
        im_reward.buildDrawingCache();
        return  im_reward.getDrawingCache();

    }

    public static int dpToPx(Context context, float dp)
    {
        // Rounds to nearest for positive values; 11 dp at density 1.5 gives 16.5 + 0.5, which is
        // 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPxInt(int dp,Context context) {
        // Same computation as dpToPx with the arguments swapped and an int dp.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int getColor(int paramInt)
    {
        return getResources().getColor(paramInt);
    }

    public static Context getAppContext()
    {
        return App.getInstance()
                .getApplicationContext();
    }

    public static Drawable getDrawable(int paramInt)
    {
        // API 21 and above call Context.getDrawable directly; older versions use ContextCompat.
        if (Build.VERSION.SDK_INT >= 21) {
            return getAppContext().getDrawable(paramInt);
        }
        return ContextCompat.getDrawable(getAppContext(), paramInt);
    }

    public static int calcGridViewHeight(GridView gridView)
    {
        ListAdapter listAdapter = gridView.getAdapter();

        int int_Height = 0 , numofColumn = 0 , int_Rows = 0 ;
        try {
            int count = listAdapter.getCount();
            numofColumn = gridView.getNumColumns();
            // Ceiling division: 10 items in 3 columns gives 3 rows, and the remainder adds a 4th.
            // A column count of 0 throws ArithmeticException, which is caught, and 0 is returned.
            int_Rows = count / numofColumn;
            if(count % numofColumn != 0) int_Rows ++ ;
            // Only the first item of each row is measured and taken as that row's height; 10 items
            // in 3 columns measures positions 0, 3, 6 and 9.
            for (int index = 0; index < count; index += numofColumn)
            {
                View listItem = listAdapter.getView(index, null, gridView);
                listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int_Height += listItem.getMeasuredHeight();
            }
            // Vertical spacing is added once per row, the last row included, and only when
            // LocaleUtil.isSpacingEnabled() returns true.
            if(LocaleUtil.isSpacingEnabled()){
                int_Height += int_Rows * gridView.getVerticalSpacing();
            }
            int_Height += gridView.getPaddingTop();
            int_Height += gridView.getPaddingBottom();
        } catch (Exception ignored) {
        }
        return int_Height;
    }

    public static int getInteger(@IntegerRes int paramInt)
    {
        return getResources().getInteger(paramInt);
    }

    public static int calcListViewHeight(ListView list)
    {
        int i = 0;
        try
        {
            ListAdapter localListAdapter = list.getAdapter();
            int j = localListAdapter.getCount();
            int k = 0;
            while (k < j) {
                View localView = localListAdapter.getView(k, null, list);
                // Each row is measured with UNSPECIFIED width and height, so it reports its
                // natural height.
                localView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                i += localView.getMeasuredHeight();
                k++;
            }

            // Dividers sit between rows; 4 rows of 50 px with 2 px dividers and no padding gives
            // 200 + 6 = 206.
            i += list.getDividerHeight() * (j - 1);
            i += list.getPaddingTop();
            i += list.getPaddingBottom();
        }
        catch (Exception localException){
        }
        return i;
    }

    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    public static Resources getResources()
    {
        // Every resource getter in this class routes through the application context here.
        return UiHelper.getAppContext().getResources();
    }

    public static String getString3(int paramInt) {
        return getResources().getString(paramInt);
    }

    public static String getStringWithArgs(int paramInt, Object... paramVarArgs)
    {
        return getResources().getString(paramInt, paramVarArgs);
    }

    public static String formatString(String paramString, Object... paramVarArgs)
    {
        return TextFormatter.format(paramString, paramVarArgs);
    }

    public static String[] getStringArray(int paramInt)
    {
        return getResources().getStringArray(paramInt);
    }

    public static SpannableString buildStyledText(final String text, final int size, final int color, final boolean bold) {
        SpannableString targetText = new SpannableString(text);
        int targetStart = 0;
        int targetEnd = text.length();

        // AbsoluteSizeSpan(int) treats size as pixels, not sp or dp.
        targetText.setSpan(new AbsoluteSizeSpan(size), targetStart, targetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (bold) {
            targetText.setSpan(new StyleSpan(Typeface.BOLD), targetStart, targetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 0 is read as "no color", so fully transparent black cannot be requested.
        if (color != 0) {
            targetText.setSpan(new ForegroundColorSpan(color), targetStart, targetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return targetText;
    }

    public static List<View> getAllDescendants(ViewGroup vg) {
        List<View> retviewList = new ArrayList<View>();
        int count = vg.getChildCount();

        if (count == 0) {
            return retviewList;
        }

        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                retviewList.add(child);
                // A direct child group is listed itself, followed only by its leaf views; for root
                // -> A(group) -> B(group) -> C the result is [A, C].
                retviewList.addAll(getLeafViews((ViewGroup) child));
            } else {
                retviewList.add(child);
            }
        }

        return retviewList;
    }

    public static List<View> getLeafViews(ViewGroup vg) {
        List<View> retviewList = new ArrayList<View>();
        int count = vg.getChildCount();

        if (count == 0) {
            return retviewList;
        }

        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Recurses depth-first in child order and collects only non-group views.
                retviewList.addAll(getLeafViews((ViewGroup) child));
            } else {
                retviewList.add(child);
            }
        }

        return retviewList;
    }

    public static int getScreenDensityDpi(Context paramContext)
    {
        return paramContext.getResources()
                .getDisplayMetrics().densityDpi;
    }

    public static int getScreenHeight(Context paramContext)
    {
        return paramContext.getResources()
                .getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context paramContext)
    {
        return paramContext.getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static String formatFileSize(long paramInt) {
        String output = "";
        // Three ranges, below 1024, below 1024 * 1024, and above, all formatted with the same
        // pattern taken from StringDecoder.
        if (paramInt < 1024) {
            float tmpFloat = paramInt / 1;
            output = TextFormatter.format(StringDecoder.getInstance().getString(
                    350), tmpFloat) + "";
        } else if (1024 <= paramInt && paramInt < 1024 * 1024) {
            float tmpFloat = paramInt / 1024;
            output = TextFormatter.format(StringDecoder.getInstance().getString(
                    350), tmpFloat) + "";
        } else {
            // Float division by 1024 twice; 3145728 gives 3.0.
            float tmpFloat = paramInt / 1024f / 1024f;
            output = TextFormatter.format(StringDecoder.getInstance().getString(
                    350), tmpFloat) + "";
        }
        return output;
    }


    /**
     * Caches findViewById results in a SparseArray kept as the parent view's tag.
     */
    public static class ViewCache {
        private ViewCache() {
        }

        public static <T extends View> T findCachedView(View parentView, int targetId) {
            // The parent's tag must be unset or already this SparseArray; any other tag object
            // throws ClassCastException here.
            SparseArray<View> childMap = (SparseArray<View>) parentView.getTag();
            if (childMap == null) {
                childMap = new SparseArray<>();
                parentView.setTag(childMap);
            }
            View cachedView = childMap.get(targetId);
            if (cachedView == null) {
                cachedView = parentView.findViewById(targetId);
                // An id that is not found caches null, so the next call searches again.
                childMap.put(targetId, cachedView);
            }

            // Unchecked cast; asking for the wrong T fails with ClassCastException at the caller's
            // assignment.
            return (T) cachedView;
        }

    }

    public static Context getContext() {
        return getAppContext();
    }

    /** The activity on screen, else the application context. */
    public static Context getCurrentContext() {
        // A finishing activity is skipped in favour of the application context.
        if (App.currentActivity != null && !App.currentActivity.isFinishing()) {
            return App.currentActivity;
        }
        return getAppContext();
    }

    /** The text of a string resource; another value resource (an integer) as its text. */
    public static String getString(int resId) {
        try {
            return getString3(resId);
        } catch (Resources.NotFoundException e) {
            android.util.TypedValue value = new android.util.TypedValue();
            // resolveRefs is true, so references are followed; an integer value 5 comes back as
            // "5". An id that does not exist throws again here, and that exception is not caught.
            getResources().getValue(resId, value, true);
            CharSequence text = value.coerceToString();
            return text == null ? "" : text.toString();
        }
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static String formatSpeed(long bytesPerSecond) {
        // Formatted exactly like a file size; no per-second text is added here.
        return formatFileSize(bytesPerSecond);
    }
}
