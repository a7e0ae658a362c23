/*
 * Turns package-manager data into AppItem objects and offers reflection helpers.
 * fromApplicationInfo reads an app's label, sorts it into a group, measures its package file and
 * looks up its first install time. fromPackageName first resolves a package name, returning null
 * if it is not installed. setFieldValue, loadClass and getClassHierarchy are independent helpers
 * for setting a field by type, loading a class by name and listing a class's ancestors.
 */
package apps.arcapps.cleaner.data.repo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class AppInfos {

    public static AppItem fromPackageName(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return fromApplicationInfo(applicationInfo, packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static AppItem fromApplicationInfo(ApplicationInfo applicationInfo,
                                              PackageManager packageManager) {
        if (applicationInfo == null) {
            throw new NullPointerException();
        }
        String packageName = applicationInfo.packageName;

        String label = applicationInfo.loadLabel(packageManager).toString();

        AppGroup group;
        // Apps with neither the system flag nor the updated-system flag are user apps.
        if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
            // user
            group = AppGroup.USER;
        } else {
            boolean isSharedUserSystem = false;
            if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                try {
                    // An app whose first signing certificate equals that of the "android" package
                    // counts as platform-signed; if either lookup fails the flag stays false.
                    PackageInfo targetPackageInfo = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_SIGNATURES);
                    PackageInfo sys = packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES);
                    if (targetPackageInfo != null && targetPackageInfo.signatures != null
                            && sys.signatures[0].equals(targetPackageInfo.signatures[0])) {
                        isSharedUserSystem = true;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }

            // A non-platform-signed app becomes PREINSTALLED when it is disabled or has a launcher
            // entry; otherwise it is SYSTEM. For example, a system-flagged launchable app signed
            // with its own key is PREINSTALLED, while a platform-signed one is SYSTEM even if
            // launchable.
            group = !isSharedUserSystem &&
                    (!applicationInfo.enabled || packageManager.getLaunchIntentForPackage(applicationInfo.packageName)!=null)
                    ? AppGroup.PREINSTALLED : AppGroup.SYSTEM;
        }

        AppItem.Builder builder = new AppItem.Builder(packageName, label, group);

        long size = 0;
        // Size is the byte length of the package file at sourceDir. File.length gives 0 for a
        // missing file, and any exception also leaves 0.
        try {
            File sourceFile = new File(applicationInfo.sourceDir);
            size = sourceFile.length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.withSize(size);
        builder.withEnabled(applicationInfo.enabled);

        PackageInfo pi = null;
        try {
            pi = packageManager.getPackageInfo(applicationInfo.packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // 0 stands for an unknown install time when the package lookup fails.
        builder.withFirstInstallTime( pi != null ? pi.firstInstallTime : 0);


        return builder.build();
    }

    /**
     * Picks the primitive setter matching the field's declared type and unboxes the value with a
     * cast, falling back to Field.set for other types. A value boxed as another type makes the
     * cast throw ClassCastException, and null for a primitive throws NullPointerException. These,
     * like access errors, are rethrown as IllegalArgumentException.
     */
    public static void setFieldValue(Object object, Field field, Object value)
            throws IllegalArgumentException {
        Class<?> type = field.getType();
        try {
            if (androidx.core.app.CommonUtils.isBoolean(type, false)) {
                field.setBoolean(object, (Boolean) value);
            } else if (androidx.core.app.CommonUtils.isInt(type, false)) {
                field.setInt(object, (Integer) value);
            } else if (androidx.core.app.CommonUtils.isLong(type, false)) {
                field.setLong(object, (Long) value);
            } else if (androidx.core.app.CommonUtils.isFloat(type, false)) {
                field.setFloat(object, (Float) value);
            } else if (androidx.core.app.CommonUtils.isDouble(type, false)) {
                field.setDouble(object, (Double) value);
            } else if (androidx.core.app.CommonUtils.isByte(type, false)) {
                field.setByte(object, (Byte) value);
            } else if (androidx.core.app.CommonUtils.isShort(type, false)) {
                field.setShort(object, (Short) value);
            } else if (androidx.core.app.CommonUtils.isChar(type, false)) {
                field.setChar(object, (Character) value);
            } else {
                field.set(object, value);
            }
        } catch (Exception e) {
            String valueClsName = value != null ? value.getClass().getSimpleName() : "?";
            org.droidparts.util.L.w("Error assigning <%s> %s to (%s) field %s#%s: %s.",
                    valueClsName, value, field.getType().getSimpleName(),
                    object.getClass().getSimpleName(), field.getName(), e.getMessage());
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Wraps ClassNotFoundException in IllegalArgumentException so callers deal with one unchecked
     * type.
     */
    public static Class<?> loadClass(String className) throws IllegalArgumentException {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Lists cls and its superclasses from the top down by inserting each at the front. The walk
     * stops at the first class outside org.droidparts that sits above a droidparts class, and
     * keeps that class. For MyActivity extending a droidparts class that extends
     * android.app.Activity, the result is [Activity, the droidparts class, MyActivity]. With no
     * droidparts class in the chain it runs up to Object.
     */
    public static ArrayList<Class<?>> getClassHierarchy(Class<?> cls) {
        ArrayList<Class<?>> clsList = new ArrayList<>();
        boolean droidparts = false;
        do {
            clsList.add(0, cls);
            boolean isDroidParts = cls.getName().startsWith("org.droidparts");
            if (droidparts && !isDroidParts) {
                break;
            }
            droidparts = isDroidParts;
            cls = cls.getSuperclass();
        } while (cls != null);
        return clsList;
    }
}
