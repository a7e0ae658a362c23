/*
 * Scans the public Downloads folder, builds a model for each top-level entry and sorts it into
 * date buckets by category (media, document or other). loadDownloads works out each entry's
 * extension and MIME top-level type, picks a label and icon (read from the archive for APKs), and
 * hands the three bucket lists to a ScanResultRunnable posted to the main looper. deleteFiles
 * removes files or whole folders and reports the count and the summed model sizes through the
 * callback. folderSize, deleteRecursively and formatSize are helpers for folder sizes, folder
 * deletion and readable size strings.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.history.downloads.model.ApkFileModel;
import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;
import apps.arcapps.cleaner.feature.history.downloads.model.ResourceIconFileModel;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadsManager implements FileScanner {

    /**
     * Matched exactly against the extension as it appears in the file name, so an upper-case "PDF"
     * is not counted as a document.
     */
    private final String[] documentExtensions = {"doc", "docx", "pdf", "txt", "xls", "xlsx", "xml", "csv", "ppt", "pptx"};

    /**
     * Adds up the file lengths under a folder by recursing into subfolders. It returns 0 for a
     * missing folder or when listFiles gives null.
     */
    private static long folderSize(File directory) {
        if (directory.exists()) {
            long length = 0;
            File[] files = directory.listFiles();
            if (files == null) return 0;
            for (int i = 0; i < files.length; i++)
                if (files[i].isDirectory()) length += folderSize(files[i]);
                else length += files[i].length();
            return length;
        } else return 0;
    }

    @Override
    public void loadDownloads(final PackageManager packageManager, final ScanCallback callback) {
        // Each category starts with four empty buckets, so addToDateGroup can call get(0) to
        // get(3) without size checks.
        final ArrayList<ArrayList<FileBaseModel>> mediaGroups = new ArrayList<>();
        final ArrayList<ArrayList<FileBaseModel>> documentGroups = new ArrayList<>();
        final ArrayList<ArrayList<FileBaseModel>> otherGroups = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            mediaGroups.add(new ArrayList<FileBaseModel>());
            documentGroups.add(new ArrayList<FileBaseModel>());
            otherGroups.add(new ArrayList<FileBaseModel>());
        }

        final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // listFiles returns only direct children, and it returns null when the folder can't be
        // read; in that case nothing is grouped but empty buckets are still posted.
        File[] files = folder.listFiles();

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        if (files != null) {
            for (File file : files) {
                String type = "unkown";
                String extension = "";

                if (!file.isDirectory()) {
                    String fileName = file.getName();

                    // An extension is taken only for a non-empty name that contains a dot and
                    // doesn't end with one. For example, "report.final.pdf" gives "pdf", while
                    // "notes." and "README" give "".
                    if (!(TextUtils.isEmpty(fileName) || !fileName.contains(".") || fileName.charAt(fileName.length() - 1) == '.')) {
                        String[] parts = fileName.split("\\.");
                        if (parts.length > 0) {
                            extension = parts[parts.length - 1];
                        }
                    }
                }

                if (file.isDirectory()) {
                    type = "Folder";
                } else {
                    if (extension.equals("") || extension.equals(" ")) {
                        type = "unkown";
                    } else {
                        // The MIME lookup uses the lower-cased extension, and only the part before
                        // the slash is kept. For example, "JPG" maps to "image/jpeg" and becomes
                        // "image". An unmapped extension keeps the "unkown" type.
                        String mimeType = mime.getMimeTypeFromExtension(extension.toLowerCase());
                        if (mimeType != null)
                            type = mimeType.split("/")[0];
                    }
                }

                long fileSize;

                // Folders get their recursive size, so a folder model carries the total of
                // everything under it.
                if (file.isDirectory()) {
                    fileSize = folderSize(file);
                } else {
                    fileSize = file.length();
                }

                // The name shown is the text before the first dot, so "my.song.mp3" shows as "my".
                // A name such as ".nomedia" splits to "" and falls back to the full file name.
                String name = file.getName().split("\\.")[0];
                String filePath = folder.getAbsolutePath() + "/" + file.getName();
                if (name.equals("") || name.equals(" "))
                    name = file.getName();
                String uri = Uri.fromFile(file).toString();

                FileBaseModel model;
                // An APK's label and icon are read from the archive itself. Setting sourceDir and
                // publicSourceDir to the file path lets loadLabel and loadIcon find the archive's
                // resources. If the archive can't be parsed, the plain file name and a null icon
                // are used.
                if (extension.equals("apk")) {
                    String fileName;
                    {
                        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath,
                                PackageManager.GET_ACTIVITIES);
                        if (packageInfo == null) {
                            fileName = file.getName();
                        } else {
                            final ApplicationInfo appInfo = packageInfo.applicationInfo;
                            appInfo.sourceDir = filePath;
                            appInfo.publicSourceDir = filePath;
                            fileName = appInfo.loadLabel(packageManager).toString();
                        }
                    }

                    Drawable icon;
                    {
                        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath,
                                PackageManager.GET_ACTIVITIES);
                        if (packageInfo == null) {
                            icon = null;
                        } else {
                            final ApplicationInfo appInfo = packageInfo.applicationInfo;
                            appInfo.sourceDir = filePath;
                            appInfo.publicSourceDir = filePath;
                            icon = appInfo.loadIcon(packageManager);
                        }
                    }

                    model = new ApkFileModel(fileSize, fileName, icon, filePath, uri);
                } else {
                    int iconRes;

                    if (type.equals("image")) {
                        iconRes = R.drawable.ic_new_img;
                    } else if (type.equals("video")) {
                        iconRes = R.drawable.ic_new_vid;
                    } else if (type.equals("audio")) {
                        iconRes = R.drawable.ic_new_mus;
                    } else if (isDocumentExtension(extension)) {
                        iconRes = R.drawable.ic_new_doc;
                    } else {
                        iconRes = R.drawable.ic_new_other;
                    }

                    // Folders have the type "Folder" and unknown files "unkown", so both end up as
                    // OTHER unless the extension is a document one.
                    FileBaseModel.Type modelType;
                    if (type.equals("audio") || type.equals("video") || type.equals("image"))
                        modelType = FileBaseModel.Type.MEDIA;
                    else
                        modelType = isDocumentExtension(extension) ? FileBaseModel.Type.DOCUMENT : FileBaseModel.Type.OTHER;

                    model = new ResourceIconFileModel(fileSize, name, extension, type, iconRes, modelType, filePath, uri);
                }

                long date = file.lastModified();

                // Each model type position has its own set of date groups
                switch (model.type) {
                    case MEDIA: {
                        addToDateGroup(mediaGroups, date, model);
                    }
                    break;

                    case DOCUMENT: {
                        addToDateGroup(documentGroups, date, model);
                    }
                    break;

                    case OTHER: {
                        addToDateGroup(otherGroups, date, model);
                    }
                    break;
                }
            }
        }

        // The bucket lists are filled on the calling thread and passed to the main looper only
        // when the scan is complete.
        new Handler(Looper.getMainLooper()).post(new ScanResultRunnable(this, callback, mediaGroups, documentGroups, otherGroups));
    }

    @Override
    public void deleteFiles(List<FileBaseModel> files, ScanCallback callback) {
        int deletedCount = 0;
        long freedSpace = 0;

        for (FileBaseModel model : files) {
            File file = new File(model.path);

            // Folders go through deleteRecursively because File.delete fails on a folder that
            // isn't empty.
            boolean isDeleted = file.isDirectory() ? deleteRecursively(file) : file.delete();

            if (isDeleted) {
                deletedCount++;
                // Freed space adds model.size, not a length read from disk.
                freedSpace += model.size;
            }
        }

        ((FileSelectionManager) callback).onFilesDeleted(deletedCount, freedSpace);
    }

    /**
     * Deletes the children first, then the folder. Failures on children are not counted, but any
     * child that remains makes the final delete return false. It returns true without deleting the
     * folder when listFiles gives null.
     */
    public static boolean deleteRecursively(File directory) {
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files == null) return true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (directory.delete());
    }

    // Groups: 0 = today, 1 = yesterday, 2 = within a week, 3 = older
    private void addToDateGroup(ArrayList<ArrayList<FileBaseModel>> groups, long date, FileBaseModel model) {
        // Days are counted in whole 24-hour spans back from now, not by calendar date. A file
        // changed 23 hours ago, even before midnight, lands in bucket 0, and one changed 30 hours
        // ago lands in bucket 1. A time more than a day in the future gives a negative count and
        // falls into bucket 3.
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        calendar.setTimeInMillis(date);
        Date modified = calendar.getTime();
        long diff = now.getTime() - modified.getTime();
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        if (days == 0) {
            groups.get(0).add(model);
        } else if (days == 1) {
            groups.get(1).add(model);
        } else if (days > 1 && days <= 7) {
            groups.get(2).add(model);
        } else {
            groups.get(3).add(model);
        }
    }

    private boolean isDocumentExtension(String extension) {
        for (String e : documentExtensions) {
            if (extension.equals(e))
                return true;
        }
        return false;
    }

    /**
     * Divides by 1024 while the value is strictly above 1024, then rounds up to two decimals. For
     * example, 1536 gives "1.5 KB", 1024 stays "1024.0 B", and 1500000 gives 1.4305… MB, which
     * rounds up to "1.44 MB".
     */
    public static String formatSize(long fileSize) {
        String[] suffix = new String[]{"B", "KB", "MB", "GB"};
        float size = fileSize;
        int i;
        for (i = 0; size > 1024 && i <= 3; i++, size /= 1024) ;
        return new StringBuilder("")
                .append(new BigDecimal(Float.toString(size)).setScale(2, BigDecimal.ROUND_UP).floatValue())
                .append(" ").append(suffix[i])
                .toString();
    }
}
