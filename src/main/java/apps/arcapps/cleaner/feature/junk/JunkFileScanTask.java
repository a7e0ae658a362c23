/*
 * Lists cache files on external storage and groups those belonging to installed apps into one
 * JunkChildItem per app. runInBackground tests each file path against every package name in the
 * map and builds a JunkItem for each match. It then merges the items by title, summing their
 * sizes. Matching runs only while the weakly held activity is alive; otherwise an empty list is
 * returned. Subclasses such as CacheJunkResultTask receive the list in onPostResult.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Context;
import android.os.Environment;
import androidx.collection.ArrayMap;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;

import apps.arcapps.cleaner.feature.junk.model.FileUtils;
import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.log.AppLog;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.BaseTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JunkFileScanTask extends BaseTask<Void, Void, List<JunkChildItem>> {

    /**
     * Weak, so the task does not keep the activity in memory; get() may return null once it is
     * collected.
     */
    private WeakReference<Context> contextRef;

    /**
     * Keyed by package name; in each value, title is the package name and packageName is the app
     * label.
     */
    private Map<String, JunkItem> junkItems;


    public JunkFileScanTask(Context context, Map<String, JunkItem> junkItems) {
        contextRef = new WeakReference<>(context);
        this.junkItems = junkItems;
    }

    @Override protected List<JunkChildItem> runInBackground(Void... params) {
        ArrayList<JunkChildItem> groupItems;

        // The listing runs before the liveness check, so it happens even when the activity is
        // finishing.
        String[] filePaths = FileUtils.listCacheFiles(Environment.getExternalStorageDirectory().toString(),
                new String[0]);

        // The context must be a BaseActivity, because the cast fails for any other Context.
        if (contextRef.get() != null && !((BaseActivity) contextRef.get()).isFinishing()) {
            List<JunkItem> items = new ArrayList<>();
            groupItems = new ArrayList<>();
            Context context = contextRef.get();
            Map<String, JunkItem> installedItems = junkItems;
            // Cost grows with packages times files, and a file whose path contains two package
            // names is added once for each.
            for (String pkgName : installedItems.keySet()) {
                for (String filePath : filePaths) {
                    File file = new File(filePath);
                    // This is a substring match, so package a.b also matches any path that
                    // contains a.bc.
                    if (file.getAbsolutePath().contains(pkgName)) {
                        JunkItem item = new JunkItem();
                        // description carries the app label, which later becomes the child's path
                        // text.
                        item.description = installedItems.get(pkgName).packageName;
                        item.packageName = file.getName();
                        item.title = installedItems.get(pkgName).title;

                        item.size = file.length();
                        Formatter.formatFileSize(context, item.size);

                        item.path = file.getAbsolutePath();

                        String extension = null;
                        String baseName;

                        String pathTemp = item.path;
                        try {
                            baseName = URLEncoder.encode(pathTemp, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            baseName = null;
                        }
                        if (baseName != null) {
                            extension = MimeTypeMap.getFileExtensionFromUrl(baseName);
                        }
                        // The resolved MIME type is not used further.
                        String type = null;
                        if (extension != null) {
                            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        }
                        if (type == null) {
                            int index = pathTemp.lastIndexOf(".");
                            extension = index > 0 ? pathTemp.substring(index + 1) : null;
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            if (extension != null) {
                                type = singleton.getMimeTypeFromExtension(extension);
                            }
                        }
                        // Copies the app-level selection, so the files of excluded apps start
                        // unselected.
                        item.selected = installedItems.get(pkgName).selected;

                        items.add(item);
                    }
                }
            }

            AppLog.debug("CacheManager", "sortJunkChildItems size: %d", items.size());
            // Merges all files of one package under its title: files of 100 and 300 bytes for the
            // same app give one child of 400 bytes.
            ArrayMap<String, JunkChildItem> childItems = new ArrayMap<>();
            for (int i = 0; i < items.size(); i++) {
                JunkItem item = items.get(i);
                JunkChildItem childItem = childItems.get(item.title);
                if (childItem != null) {
                    childItem.size += item.size;
                    childItem.selectedItems.add(item);
                    // For an existing group, checked follows the selection of the last item added
                    // to it.
                    childItem.checked = item.selected;
                } else {
                    childItem = new JunkChildItem();
                    childItem.title = item.title;
                    childItem.size += item.size;
                    childItem.path = item.description;
                    childItem.selectedItems.add(item);
                    // An app on the ignore list starts unchecked.
                    childItem.checked = item.selected;
                    String pkgName = item.title;

                    // The icon is looked up once per app, when its group is first created.
                    childItem.icon = context != null ?
                            AppUtils.getAppIcon(pkgName) : null;
                    childItems.put(item.title, childItem);
                }
            }
            // ArrayMap orders entries by key hash, so the list is not in scan order.
            groupItems.addAll(childItems.values());
        } else {
            // The activity is gone or finishing, so no children are reported.
            groupItems = new ArrayList<>();
        }

        return groupItems;
    }
}
