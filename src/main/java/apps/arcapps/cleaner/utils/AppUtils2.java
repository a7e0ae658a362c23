package apps.arcapps.cleaner.utils;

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

import apps.arcapps.cleaner.App;

import java.lang.ref.WeakReference;

import java.util.HashMap;

public class AppUtils2 {

    private static HashMap<String,WeakReference<Drawable>> iconCache=new HashMap<>();

    public static boolean isAppEnabled(String pkg,Context context){
        try {
            ApplicationInfo info;
            // An uninstalled package counts as disabled.
            info= context.getPackageManager().getApplicationInfo(pkg,0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }

    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // GET_ACTIVITIES only widens the returned info; presence is decided by whether the
            // lookup throws.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openInStore(String url,Context context) {

        Uri uri;
        try {
            uri=Uri.parse(url);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        // A string with no scheme cannot be resolved to a store or browser page, so nothing is
        // launched.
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

        // Pinning the intent to the store package makes it open there when installed; otherwise
        // any app that handles the URI may open it.
        if(hasMarket)
            intent.setPackage("com.android.vending");

        intent.setData(uri);
        intent.setAction(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

    }

    public static Context getPackageContext(Context context, String pkg) throws PackageManager.NameNotFoundException {
        return context.createPackageContext(pkg,0);
    }

    public static String getIconUri(PackageManager pm, String packageName)
    {
        String str;
        try
        {
            // Gives an android.resource URI built from the icon's resource id; null when the
            // package is not installed.
            str = "android.resource://" + packageName + "/" + pm.getApplicationInfo(packageName, 0).icon;
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
            str = null;
        }
        return str;
    }


    public static Drawable getAppIcon(String pkg){

        // Cache entries are weak, so an icon can be collected once no view holds it; a cleared
        // reference is treated as a miss and reloaded.
        final WeakReference<Drawable> weakRef=iconCache.get(pkg);

        if(weakRef!=null&&weakRef.get()!=null)
            return weakRef.get();

        PackageManager pm= App.getInstance().getPackageManager();
        Drawable icon = null;
        try {
            icon = pm.getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }catch (Error e){
        }

        if(icon==null)
            return null;
        else synchronized (AppUtils2.class){
                final Drawable iconR=toIconDrawable(icon);
                iconCache.put(pkg, new WeakReference<Drawable>(iconR));
                return iconR;
            }

    }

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

            // Drawables with no intrinsic size fall back to their current bounds; if those are
            // also empty, nothing can be drawn and the drawable is returned unchanged.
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
            drawable.setBounds(0, 0, width, height);

            Canvas cv = new Canvas(b);
            drawable.setFilterBitmap(true);
            drawable.draw(cv);
        }
        // icons that fit in 48dp are returned as they are, larger ones are scaled down to 48dp

        final float sizedp=48.0F;

        // The pixel size comes from a helper named by single letters; only its 48dp input is
        // visible here.
        int size= androidx.core.app.CommonUtils.dpToPx(context,sizedp);

        if(b!=null){
            // Only bitmaps wider or taller than the 48dp size are rescaled; otherwise the input
            // drawable is returned, not the rasterized bitmap.
            if(b.getWidth()<=size&&b.getHeight()<=size)
                return drawable;
            // Scaling is to a square, so a non-square icon's aspect ratio is not kept.
            b=Bitmap.createScaledBitmap(b,size,size,true);
        }

        return new BitmapDrawable(context.getResources(),b);
    }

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
