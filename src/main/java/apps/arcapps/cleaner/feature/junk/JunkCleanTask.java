/*
 * Carries out a clean in the background through BaseTask's runInBackground. For each checked child
 * in each group it acts by the group's section type: it deletes the selected cache paths, deletes
 * the APK file named by the child, or kills the processes behind memory-boost children. Checked
 * header children are marked as handled and skip those actions. The context is held weakly, while
 * the ActivityManager is fetched once at construction. The result is always null.
 */
package apps.arcapps.cleaner.feature.junk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.text.TextUtils;

import apps.arcapps.cleaner.feature.junk.model.FileUtils;
import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.BaseTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JunkCleanTask extends BaseTask {
    private ActivityManager activityManager;
    /**
     * A weak reference, so a running task does not keep the activity alive.
     */
    private WeakReference<Context> contextReference;
    private ArrayList<JunkGroupItem> junkItems;

    public JunkCleanTask(Context context, ArrayList<JunkGroupItem> items) {
        this.contextReference = new WeakReference<>(context);
        this.junkItems = items;
        // Looked up at construction, while the passed context is certainly alive.
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    protected Object runInBackground(Object[] params) {
        // A null list means nothing is cleaned.
        if (this.junkItems != null) {
            Iterator<JunkGroupItem> it = this.junkItems.iterator();
            while (it.hasNext()) {
                JunkGroupItem groupItem = it.next();
                // The checked flag marks the entries chosen for cleaning.
                for (int j = 0; j < groupItem.children.size(); j++) {
                    if (groupItem.children.get(j).checked) {
                        boolean isExit = false;
                        JunkChildItem childItem = groupItem.children.get(j);
                        // Checked header entries are not deleted here
                        if (childItem.checked && childItem.header) {
                            if (!(this.contextReference.get() == null || ((BaseActivity) this.contextReference.get()).isFinishing())) {
                                this.contextReference.get().getPackageManager();
                                StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                                stat.getAvailableBlocks();
                                stat.getBlockSize();
                                for (int i = 0; i < 2; i++) {
                                }
                            }
                            // Marks the header as handled, so the section branches below are
                            // skipped for it.
                            isExit = true;
                        }
                        if (!isExit) {
                            JunkGroupItem.SectionType sectionType = groupItem.sectionType;
                            if (sectionType == JunkGroupItem.SectionType.CACHE_JUNK) {
                                childItem = groupItem.children.get(j);
                                // Each selected entry's path is deleted recursively; null or empty
                                // paths are skipped.
                                for (int itemIndex = 0; itemIndex < childItem.selectedItems.size(); itemIndex++) {
                                    if (!TextUtils.isEmpty(childItem.selectedItems.get(itemIndex).path)) {
                                        FileUtils.deleteRecursive(new File(childItem.selectedItems.get(itemIndex).path));
                                    }
                                }
                            } else if (sectionType == JunkGroupItem.SectionType.OBSOLETE_APK) {
                                JunkChildItem apkChild = groupItem.children.get(j);
                                // For obsolete APKs the child's name holds the file path to
                                // delete.
                                if (!TextUtils.isEmpty(apkChild.name)) {
                                    FileUtils.deleteRecursive(new File(apkChild.name));
                                }
                            } else if (sectionType == JunkGroupItem.SectionType.MEMORY_BOOST) {
                                // At most 200 running services are listed, fetched once for each
                                // checked memory-boost child.
                                List<ActivityManager.RunningServiceInfo> serviceInfos = this.activityManager.getRunningServices(200);
                                // Both passes walk every checked child in the group, not only
                                // child j.
                                for (int pass = 0; pass < 2; pass++) {
                                    for (int k = 0; k < groupItem.children.size(); k++) {
                                        if (groupItem.children.get(k).checked) {
                                            int pid = groupItem.children.get(k).processInfo.processId;
                                            String processName = groupItem.children.get(k).processInfo.processName;
                                            for (int serviceIndex = 0; serviceIndex < serviceInfos.size(); serviceIndex++) {
                                                // The match is a substring test, so any service
                                                // whose process name contains this name has its pid
                                                // killed.
                                                if (serviceInfos.get(serviceIndex).process.contains(processName)) {
                                                    Process.killProcess(serviceInfos.get(serviceIndex).pid);
                                                }
                                            }
                                            // The process is killed by pid, then the system is
                                            // asked to kill background processes of the package
                                            // with that name.
                                            Process.killProcess(pid);
                                            this.activityManager.killBackgroundProcesses(processName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
