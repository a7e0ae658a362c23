/*
 * Holds one shared state for the downloaded-files screen: the grouped file lists and the files the
 * user has ticked. scanInstalled runs the scanner on a single-thread executor, and results come
 * back through setGroups, which stores them and pushes every group list to each listener.
 * Selection changes send listeners the newly formatted selected size, and single-file changes also
 * push the groups again. Deletion goes through reloadFiles to the scanner; onFilesDeleted then
 * removes the selected models from the groups, clears the selection, and tells listeners whether
 * any files remain.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.content.pm.PackageManager;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileSelectionManager implements FileScanner.ScanCallback
{
    
    /**
     * Created lazily by getInstance and dropped by reset. The next getInstance after a reset
     * builds a fresh manager with a new scanner, empty groups and no listeners.
     */
    private static FileSelectionManager instance;
    /**
     * This is the live list of ticked models. getSelectedFiles returns it without copying, so
     * callers see later changes, and changes they make affect the manager.
     */
    private final List<FileBaseModel> selectedFiles;
    /**
     * Package-visible so that ScanRunnable can call loadDownloads on it from the executor thread.
     */
    FileScanner scanner;
    private final DownloadGroups dataStore;
    /**
     * Listeners are kept in registration order. Adding the same listener twice makes it receive
     * every callback twice.
     */
    private ArrayList<SelectionListener> callbacks;
    
    private FileSelectionManager() {
        this.callbacks = new ArrayList<SelectionListener>();
        this.scanner = new DownloadsManager();
        this.dataStore = new DownloadGroups();
        this.selectedFiles = new ArrayList<FileBaseModel>();
    }
    
    public static void reset() {
        FileSelectionManager.instance = null;
    }
    
    public static FileSelectionManager getInstance() {
        if (FileSelectionManager.instance == null) {
            FileSelectionManager.instance = new FileSelectionManager();
        }
        return FileSelectionManager.instance;
    }
    
    /**
     * Sends four updates to each listener, in the order MEDIA, DOCUMENT, OTHER, then ALL. The ALL
     * update carries the data store's merged groups.
     */
    private void notifyListeners() {
        for (final SelectionListener selectionListener : this.callbacks) {
            selectionListener.onGroupsUpdated(this.dataStore.getMediaGroups(), FileBaseModel.Type.MEDIA);
            selectionListener.onGroupsUpdated(this.dataStore.getDocumentGroups(), FileBaseModel.Type.DOCUMENT);
            selectionListener.onGroupsUpdated(this.dataStore.getOtherGroups(), FileBaseModel.Type.OTHER);
            selectionListener.onGroupsUpdated(this.dataStore.getMergedGroups(), FileBaseModel.Type.ALL);
        }
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getAllGroups() {
        return this.dataStore.getMergedGroups();
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getDocumentGroups() {
        return this.dataStore.getDocumentGroups();
    }
    
    public List<FileBaseModel> getSelectedFiles() {
        return this.selectedFiles;
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getMediaGroups() {
        return this.dataStore.getMediaGroups();
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getOtherGroups() {
        return this.dataStore.getOtherGroups();
    }
    
    /**
     * Total of the sizes of the selected files, the same values formatted as byte sizes in the
     * adapter.
     */
    public long getSelectedSize() {
        // For selected sizes 1024 and 2048 the total is 3072. An empty selection gives 0.
        long total = 0L;
        final Iterator<FileBaseModel> iterator = this.selectedFiles.iterator();
        while (iterator.hasNext()) {
            total += iterator.next().size;
        }
        return total;
    }
    
    /**
     * Nothing is re-read here. The current selection is passed to the scanner's deleteFiles, with
     * this manager as the callback.
     */
    public void reloadFiles() {
        this.scanner.deleteFiles(this.selectedFiles, this);
    }
    
    /**
     * Empties the groups and the selection without notifying listeners, so views keep their old
     * data until the next update reaches them.
     */
    public void clearAll() {
        this.dataStore.clearAll();
        this.selectedFiles.clear();
    }
    
    public void removeListener(final SelectionListener selectionListener) {
        this.callbacks.remove(selectionListener);
    }
    
    public void addListener(final SelectionListener selectionListener) {
        this.callbacks.add(selectionListener);
    }
    
    public void scanInstalled(final PackageManager packageManager) {
        // Each call makes its own single-thread executor, so two calls run two scans at the same
        // time. Calling shutdown right after execute still lets the queued scan finish before the
        // thread ends.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ScanRunnable(this, packageManager));
        executor.shutdown();
    }
    
    public void setGroups(final ArrayList<ArrayList<FileBaseModel>> mediaGroups, final ArrayList<ArrayList<FileBaseModel>> documentGroups, final ArrayList<ArrayList<FileBaseModel>> otherGroups) {
        // Stores first, then notifies, so listeners reading the getters during the callback
        // already see the new groups. Listeners run on whichever thread calls this.
        this.dataStore.setGroups(mediaGroups, documentGroups, otherGroups);
        this.notifyListeners();
    }
    
    public void onFilesDeleted(final int deletedCount, final long freedSpace) {
        // Order matters here. Selected models leave the groups before the selection is cleared,
        // listeners get the updated groups, and only then is the emptiness flag computed from what
        // remains.
        this.dataStore.removeModels(this.selectedFiles);
        this.selectedFiles.clear();
        this.notifyListeners();
        final boolean empty = this.dataStore.isEmpty();
        final Iterator<SelectionListener> iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onSelectionChanged(empty);
        }
    }
    
    /**
     * Each file is updated without pushing groups, and groups are pushed once at the end. For
     * three files, each listener gets three size messages but only one set of four group updates.
     */
    public void selectAll(final List<FileBaseModel> files, final boolean selected) {
        final Iterator<FileBaseModel> iterator = files.iterator();
        while (iterator.hasNext()) {
            this.updateSelection(iterator.next(), selected, false);
        }
        this.notifyListeners();
    }
    
    public void select(final FileBaseModel file, final boolean selected) {
        // A single change pushes the groups immediately, so group checkboxes can be refreshed.
        this.updateSelection(file, selected, true);
    }
    
    /**
     * selected selects or deselects; selecting twice adds no duplicate. notifyGroups controls
     * whether group listeners are told now.
     */
    private void updateSelection(final FileBaseModel file, final boolean selected, final boolean notifyGroups) {
        // Deselecting a file that was never selected changes nothing. Selecting is guarded by
        // contains, so the list never holds the same model twice.
        if (!selected) {
            this.selectedFiles.remove(file);
        }
        else if (!this.selectedFiles.contains(file)) {
            this.selectedFiles.add(file);
        }
        // The size message goes to every listener on each call, even when the selection did not
        // change.
        final Iterator<SelectionListener> iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onMessage(DownloadsManager.formatSize(this.getSelectedSize()));
        }
        if (notifyGroups) {
            this.notifyListeners();
        }
    }
    
    public boolean isSelected(final FileBaseModel file) {
        return this.selectedFiles.contains(file);
    }
    
    /**
     * An empty list counts as all selected and returns true. FilesDataAdapter checks the group
     * size first so that an empty group is not shown as ticked.
     */
    public boolean areAllSelected(final List<FileBaseModel> files) {
        final Iterator<FileBaseModel> iterator = files.iterator();
        while (iterator.hasNext()) {
            if (!this.isSelected(iterator.next())) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Every callback runs on the thread that made the change, because the manager calls listeners
     * directly.
     */
    public interface SelectionListener
    {
        void onGroupsUpdated(final ArrayList<ArrayList<FileBaseModel>> groups, final FileBaseModel.Type type);
        
        void onMessage(final String message);
        
        void onSelectionChanged(final boolean isEmpty);
    }
}
