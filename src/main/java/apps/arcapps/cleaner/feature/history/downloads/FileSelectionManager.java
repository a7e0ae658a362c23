package apps.arcapps.cleaner.feature.history.downloads;

import android.content.pm.PackageManager;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton holding the scanned groups, the current selection and the listeners.
 */
public class FileSelectionManager implements FileScanner.ScanCallback
{
    
    private static FileSelectionManager instance;
    private final List<FileBaseModel> selectedFiles;
    FileScanner scanner;
    private final DownloadGroups dataStore;
    private ArrayList<SelectionListener> callbacks;
    
    private FileSelectionManager() {
        this.callbacks = new ArrayList<SelectionListener>();
        this.scanner = new DownloadsManager();
        this.dataStore = new DownloadGroups();
        this.selectedFiles = new ArrayList<FileBaseModel>();
    }
    
    /**
     * Drops the instance so the next getInstance builds a fresh one with empty selection and no
     * listeners.
     */
    public static void reset() {
        FileSelectionManager.instance = null;
    }
    
    /**
     * Not synchronized; meant to be called from one thread.
     */
    public static FileSelectionManager getInstance() {
        if (FileSelectionManager.instance == null) {
            FileSelectionManager.instance = new FileSelectionManager();
        }
        return FileSelectionManager.instance;
    }
    
    /**
     * Each listener receives four updates, one for each group type.
     */
    private void notifyListeners() {
        for (final SelectionListener selectionListener : this.callbacks) {
            selectionListener.onGroupsUpdated(this.dataStore.getFirstGroups(), FileBaseModel.Type.MEDIA);
            selectionListener.onGroupsUpdated(this.dataStore.getSecondGroups(), FileBaseModel.Type.DOCUMENT);
            selectionListener.onGroupsUpdated(this.dataStore.getThirdGroups(), FileBaseModel.Type.OTHER);
            selectionListener.onGroupsUpdated(this.dataStore.getMergedGroups(), FileBaseModel.Type.ALL);
        }
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getAllGroups() {
        return this.dataStore.getMergedGroups();
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getDocumentGroups() {
        return this.dataStore.getSecondGroups();
    }
    
    /**
     * Returns the live list, not a copy; callers that change it change the selection.
     */
    public List<FileBaseModel> getSelectedFiles() {
        return this.selectedFiles;
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getMediaGroups() {
        return this.dataStore.getFirstGroups();
    }
    
    public ArrayList<ArrayList<FileBaseModel>> getOtherGroups() {
        return this.dataStore.getThirdGroups();
    }
    
    /**
     * Total of the ids of the selected files, the same values formatted as byte sizes in the
     * adapter.
     */
    public long getSelectedSize() {
        long n = 0L;
        final Iterator<FileBaseModel> iterator = this.selectedFiles.iterator();
        while (iterator.hasNext()) {
            n += iterator.next().id;
        }
        return n;
    }
    
    public void reloadFiles() {
        ((DownloadsManager)this.scanner).deleteFiles(this.selectedFiles, this);
    }
    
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
    
    /**
     * A new single-thread executor per scan; shutdown lets the queued scan finish and then frees
     * the thread.
     */
    public void scanInstalled(final PackageManager packageManager) {
        final ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.execute(new ScanRunnable(this, packageManager));
        newSingleThreadExecutor.shutdown();
    }
    
    public void setGroups(final ArrayList<ArrayList<FileBaseModel>> list, final ArrayList<ArrayList<FileBaseModel>> list2, final ArrayList<ArrayList<FileBaseModel>> list3) {
        this.dataStore.setGroups(list, list2, list3);
        this.notifyListeners();
    }
    
    /**
     * Removes deleted files from the store and clears the selection before listeners are told, so
     * redraws see the new state.
     */
    public void onFilesDeleted(final int n, final long n2) {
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
     * Batches the changes and notifies groups once at the end, instead of once for each file.
     */
    public void selectAll(final List<FileBaseModel> list, final boolean b) {
        final Iterator<FileBaseModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.updateSelection(iterator.next(), b, false);
        }
        this.notifyListeners();
    }
    
    public void select(final FileBaseModel fileBaseModel, final boolean b) {
        this.updateSelection(fileBaseModel, b, true);
    }
    
    /**
     * b selects or deselects; selecting twice adds no duplicate. b2 controls whether group
     * listeners are told now.
     */
    private void updateSelection(final FileBaseModel fileBaseModel, final boolean b, final boolean b2) {
        if (!b) {
            this.selectedFiles.remove(fileBaseModel);
        }
        else if (!this.selectedFiles.contains(fileBaseModel)) {
            this.selectedFiles.add(fileBaseModel);
        }
        final Iterator<SelectionListener> iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            // Every change sends the new formatted selected size to each listener.
            iterator.next().onMessage(DownloadsManager.formatSize(this.getSelectedSize()));
        }
        if (b2) {
            this.notifyListeners();
        }
    }
    
    public boolean isSelected(final FileBaseModel fileBaseModel) {
        return this.selectedFiles.contains(fileBaseModel);
    }
    
    /**
     * Returns true for an empty list.
     */
    public boolean areAllSelected(final List<FileBaseModel> list) {
        final Iterator<FileBaseModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!this.isSelected(iterator.next())) {
                return false;
            }
        }
        return true;
    }
    
    public interface SelectionListener
    {
        void onGroupsUpdated(final ArrayList<ArrayList<FileBaseModel>> p0, final FileBaseModel.Type p1);
        
        void onMessage(final String p0);
        
        void onSelectionChanged(final boolean p0);
    }
}
