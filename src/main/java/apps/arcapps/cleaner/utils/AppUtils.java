/*
 * Static helpers shared across the app. They cover animator builders and circular reveals,
 * visibility and transform resets, a byte-level /proc/meminfo parser, size formatting, package
 * queries, store links and app icon loading. getAppIcon checks a per-package weak-reference cache,
 * loads from the application's PackageManager on a miss, and normalizes through toIconDrawable
 * before caching. Package lookups other than getPackageContext turn NameNotFoundException into
 * false or null instead of throwing.
 */
package apps.arcapps.cleaner.utils;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Interpolator;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.feature.junk.PermissionResultListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /**
     * Holder for the standard View alpha property, meant to combine with other holders in one
     * ObjectAnimator through animateWithInterpolator.
     */
    public static PropertyValuesHolder alphaHolder(float... values) {
        return PropertyValuesHolder.ofFloat("alpha", values);
    }

    public static PropertyValuesHolder scaleXHolder(float... values) {
        return PropertyValuesHolder.ofFloat("scaleX", values);
    }

    public static PropertyValuesHolder scaleYHolder(float... values) {
        return PropertyValuesHolder.ofFloat("scaleY", values);
    }

    /**
     * Returns an unstarted AnimatorSet that runs all the given animators at once; the caller sets
     * the duration and starts it.
     */
    public static Animator playTogether(Animator... animators) {
        AnimatorSet playTogetherAnimatorSet = new AnimatorSet();
        playTogetherAnimatorSet.playTogether(animators);
        return playTogetherAnimatorSet;
    }

    /**
     * One ObjectAnimator drives every holder on the same view, so alpha and scale, for example,
     * stay in step under one interpolator.
     */
    public static Animator animateWithInterpolator(View view, Interpolator interpolator, PropertyValuesHolder... propertyValuesHolders) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolders);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * No duration or interpolator is set, so ValueAnimator's defaults apply unless the caller
     * changes them.
     */
    public static Animator fadeIn(View view) {
        return ObjectAnimator.ofPropertyValuesHolder(view, AppUtils.alphaHolder(0f, 1f));
    }

    public static Animator fadeOut(View view) {
        return ObjectAnimator.ofPropertyValuesHolder(view, AppUtils.alphaHolder(1f, 0f));
    }

    /**
     * Restores identity rotation, scale and translation plus full opacity, for example after an
     * animation left the view part-way transformed.
     */
    public static void resetTransform(View view) {
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setRotation(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /**
     * Writes visibility only when it differs from the current value.
     */
    public static void hide(View view) {
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void show(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ViewAnimationUtils needs API 21. The view should already be laid out, since width and height
     * feed the radius.
     */
    @TargetApi(21)
    public static Animator circularReveal(View view, int centerX, int centerY) {
        int width = view.getWidth();
        int height = view.getHeight();
        // The end radius reaches the corner farthest from the center. With width 200, height 100
        // and center (50, 20), that is hypot(150, 80) = 170.
        float radius = (float) Math.hypot(Math.max(centerX, width - centerX), Math.max(centerY, height - centerY));
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, radius);
    }

    /**
     * Reads up to 2084 bytes of /proc/meminfo in one read and returns selected fields, converted
     * to bytes and keyed by field name. Fields beyond that first read are absent. An IOException
     * from opening or reading yields an empty map.
     */
    public static Map<String, Long> readMemInfo() {
        Map<String, Long> memInfo = new HashMap<>();
        try {
            final int BUFFER_SIZE = 2084;
            byte[] buffer = new byte[BUFFER_SIZE];
            FileInputStream is = new FileInputStream("/proc/meminfo");
            // At end of file read returns -1, and the loop below then never runs.
            int bytesRead = is.read(buffer);
            is.close();
            final int SIZEOF_BUFF = buffer.length;
            // Matching happens only at line starts. After each check, the inner while moves i onto
            // the newline, and the for increment steps past it.
            for (int i = 0; i < bytesRead; i++) {
                // Longer names that share a prefix are tested first. An "Inactive(anon):" line
                // also begins with "Inactive", so the short name is checked only after its longer
                // forms.
                if (matchesAt(buffer, i, "MemTotal")) {
                    // Skipping past the name lets parseKbValue start at the colon and spaces
                    // before the number.
                    i += "MemTotal".length();
                    memInfo.put("MemTotal", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Active(anon)")) {
                    i += "Active(anon)".length();
                    memInfo.put("Active(anon)", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Inactive(anon)")) {
                    i += "Inactive(anon)".length();
                    memInfo.put("Inactive(anon)", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Active(file)")) {
                    i += "Active(file)".length();
                    memInfo.put("Active(file)", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Inactive(file)")) {
                    i += "Inactive(file)".length();
                    memInfo.put("Inactive(file)", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "KernelStack")) {
                    i += "KernelStack".length();
                    memInfo.put("KernelStack", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "MemFree")) {
                    i += "MemFree".length();
                    memInfo.put("MemFree", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Buffers")) {
                    i += "Buffers".length();
                    memInfo.put("Buffers", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Cached")) {
                    i += "Cached".length();
                    memInfo.put("Cached", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Inactive")) {
                    i += "Inactive".length();
                    memInfo.put("Inactive", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Unevictable")) {
                    i += "Unevictable".length();
                    memInfo.put("Unevictable", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "HighTotal")) {
                    i += "HighTotal".length();
                    memInfo.put("HighTotal", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "HighFree")) {
                    i += "HighFree".length();
                    memInfo.put("HighFree", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "LowTotal")) {
                    i += "LowTotal".length();
                    memInfo.put("LowTotal", parseKbValue(buffer, i));
                } else if (matchesAt(buffer, i, "Active")) {
                    i += "Active".length();
                    memInfo.put("Active", parseKbValue(buffer, i));
                }
                // Skip to the next line
                while (i < SIZEOF_BUFF && buffer[i] != '\n') {
                    i++;
                }
            }
        } catch (IOException e) {
            // ignore
        }
        return memInfo;
    }

    /**
     * Scans forward on the current line for the first run of digits and returns it times 1024,
     * turning the kB figure into bytes. For example, "MemTotal:  3867864 kB" gives 3960692736.
     * Returns 0 when a newline or the buffer end comes before any digit.
     */
    private static long parseKbValue(byte[] buffer, int offset) {
        while (offset < buffer.length) {
            if (buffer[offset] == '\n') {
                break;
            }
            if (buffer[offset] >= '0' && buffer[offset] <= '9') {
                int start = offset;
                int len = 1;
                offset++;
                while (offset < buffer.length && (buffer[offset] >= '0' && buffer[offset] <= '9')) {
                    offset++;
                    len++;
                }
                // The String(byte[], hibyte, offset, count) constructor with hibyte 0 maps each
                // ASCII byte to one char. The 1024L factor makes the product a long.
                return Integer.parseInt(new String(buffer, 0, start, len)) * 1024L;
            }
            offset++;
        }
        return 0L;
    }

    /**
     * True when s appears byte for byte at offset; chars are compared to bytes, so only ASCII
     * names can match. It returns false once offset plus the name length reaches the buffer
     * length, which keeps reads inside the array.
     */
    private static boolean matchesAt(byte[] buffer, int offset, String s) {
        int len = s.length();
        if (offset + len >= buffer.length) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (buffer[offset + i] != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null context counts as not granted.
     */
    public static boolean hasStoragePermission(Context context) {
        return context != null && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Hands a UsageAccessChecker built from the context and callback to AppExecutor instead of
     * running it on the caller's thread.
     */
    public static void runJunkTask(Context context, PermissionResultListener callback) {
        AppExecutor.execute(new UsageAccessChecker(context, callback));
    }

    /**
     * Divides by 1048576 bytes per MiB and formats with grouping and no decimals. 5242880 gives "5
     * MB", and 1572864 (1.5) gives "2 MB" under DecimalFormat's default half-even rounding.
     */
    public static String formatMegabytes(long usedBytes) {
        return new DecimalFormat("#,### MB").format(usedBytes / 1f / 1048576);
    }


    /**
     * Per-package icon cache. Weak references let the garbage collector reclaim icons nothing else
     * holds, after which getAppIcon loads them again.
     */
    private static HashMap<String,WeakReference<Drawable>> iconCache=new HashMap<>();

    /**
     * A package that is not installed reports false.
     */
    public static boolean isAppEnabled(String pkg,Context context){
        try {
            ApplicationInfo info;
            info= context.getPackageManager().getApplicationInfo(pkg,0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Only whether the lookup succeeds matters; the returned package info is discarded.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens url with ACTION_VIEW. If the com.android.vending package is installed, the intent is
     * routed to it; otherwise any app that handles the URI can open it. Returns silently when
     * parsing fails, the URI has no scheme, or startActivity throws.
     */
    public static void openInStore(String url,Context context) {

        Uri uri;
        try {
            uri=Uri.parse(url);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        if(TextUtils.isEmpty(uri.getScheme()))
            return;

        PackageManager pm=context.getPackageManager();

        boolean hasMarket;

        try {
            pm.getApplicationInfo("com.android.vending",0);
            hasMarket=true;
        } catch (PackageManager.NameNotFoundException e) {
            hasMarket=false;
        }

        Intent intent=new Intent();

        if(hasMarket)
            intent.setPackage("com.android.vending");

        intent.setData(uri);
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is required when the context is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

    }

    /**
     * Unlike the other lookups, a missing package reaches the caller as NameNotFoundException.
     */
    public static Context getPackageContext(Context context, String pkg) throws PackageManager.NameNotFoundException {
        return context.createPackageContext(pkg,0);
    }

    /**
     * Builds an android.resource URI from the package name and its application icon resource id;
     * returns null if the package is not installed.
     */
    public static String getIconUri(PackageManager pm, String packageName)
    {
        String uri;
        try
        {
            uri = "android.resource://" + packageName + "/" + pm.getApplicationInfo(packageName, 0).icon;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            uri = null;
        }
        return uri;
    }


    public static Drawable getAppIcon(String pkg){

        final WeakReference<Drawable> weakRef=iconCache.get(pkg);

        // A hit needs both a cache entry and a referent the collector has not yet cleared.
        if(weakRef!=null&&weakRef.get()!=null)
            return weakRef.get();

        // Loads through the application-wide instance, so callers need not pass a Context.
        PackageManager pm= App.getInstance().getPackageManager();
        Drawable icon = null;
        try {
            icon = pm.getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }catch (Error e){
        }

        // A missing package, or an Error thrown while loading, leaves icon null, and null is
        // returned without caching.
        if(icon==null)
            return null;
        else synchronized (AppUtils.class){
                // Conversion and the cache write run under the AppUtils class lock.
                final Drawable iconR=toIconDrawable(icon);
                iconCache.put(pkg, new WeakReference<Drawable>(iconR));
                return iconR;
            }

    }

    /**
     * Returns an icon no larger than 48dp. Bitmap drawables use their own bitmap; others are drawn
     * onto an ARGB_8888 bitmap at intrinsic size, or at current bounds when intrinsic size is not
     * positive. A drawable with no usable size at all comes back unchanged.
     */
    public static Drawable toIconDrawable(Drawable drawable){
        if(drawable==null)
            return null;

        ContextWrapper context=App.getInstance();
        Bitmap b;

        if(drawable instanceof BitmapDrawable){
            b=((BitmapDrawable)drawable).getBitmap();
        }else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            if (width <= 0 || height <= 0) {
                Rect bounds = drawable.getBounds();
                if (bounds != null) {
                    width = bounds.width();
                    height = bounds.height();
                }
                if (width <= 0 || height <= 0) {
                    return drawable;
                }
            }

            b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Bounds must be set before draw, since a drawable draws into its bounds; this changes
            // the passed drawable's bounds too.
            drawable.setBounds(0, 0, width, height);

            Canvas cv = new Canvas(b);
            drawable.setFilterBitmap(true);
            drawable.draw(cv);
        }
        // icons that fit in 48dp are returned as they are, larger ones are scaled down to 48dp

        final float sizedp=48.0F;

        // The 48dp limit converted to pixels through dpToPx for this context.
        int size= androidx.core.app.CommonUtils.dpToPx(context,sizedp);

        if(b!=null){
            // An icon that fits in both dimensions returns the original drawable, not the rendered
            // bitmap. A larger one is scaled with filtering to a size-by-size square, so
            // non-square icons lose their aspect ratio.
            if(b.getWidth()<=size&&b.getHeight()<=size)
                return drawable;
            b=Bitmap.createScaledBitmap(b,size,size,true);
        }

        return new BitmapDrawable(context.getResources(),b);
    }

    /**
     * Same answer as isPackageInstalled, obtained through getApplicationInfo.
     */
    public static boolean hasPackage(Context context,String packageName){
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            pm.getApplicationInfo(packageName,0);
            installed=true;
        } catch (PackageManager.NameNotFoundException e) {
            installed=false;
        }
        return ( installed);
    }
}
