/*
 * Keeps the downloaded files sorted into four date buckets (today, yesterday, within a week,
 * older) for each of three categories, plus a merged view that combines the categories bucket by
 * bucket. setGroups stores the three category lists and builds the merged view from them.
 * removeModels keeps the category list and the merged view in step by removing the same model
 * reference from both. isEmpty and clearAll work on the same shared lists, and the getters return
 * those lists themselves, so changes made through them show up here too.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

import java.util.ArrayList;
import java.util.List;

public class DownloadGroups {

    /**
     * Filled only by setGroups; bucket t holds every media, document and other model of date
     * bucket t, in that order.
     */
    private ArrayList<ArrayList<FileBaseModel>> mergedGroups = new ArrayList<>();
    private ArrayList<ArrayList<FileBaseModel>> documentGroups = new ArrayList<>();
    private ArrayList<ArrayList<FileBaseModel>> mediaGroups = new ArrayList<>();
    private ArrayList<ArrayList<FileBaseModel>> otherGroups = new ArrayList<>();

    /**
     * The three lists are stored as references, not copies, so later removals and clearAll also
     * change the caller's lists. A non-empty category list must have at least four buckets,
     * because get(t) is called for t from 0 to 3.
     */
    public void setGroups(ArrayList<ArrayList<FileBaseModel>> mediaGroups, ArrayList<ArrayList<FileBaseModel>> documentGroups, ArrayList<ArrayList<FileBaseModel>> otherGroups) {
        this.mediaGroups = mediaGroups;
        this.documentGroups = documentGroups;
        this.otherGroups = otherGroups;

        // Each pass appends one merged bucket. For example, bucket 0 with 2 media, 1 document and
        // 0 other models becomes a merged list of 3 models.
        for (int t = 0; t < 4; t++) {
            ArrayList<FileBaseModel> localList = new ArrayList<>();
            // An empty category list adds nothing to any bucket instead of failing on get(t).
            if (!this.mediaGroups.isEmpty()) {
                for (FileBaseModel model : this.mediaGroups.get(t)) {
                    localList.add(model);
                }
            }

            if (!this.documentGroups.isEmpty()) {
                for (FileBaseModel model : this.documentGroups.get(t)) {
                    localList.add(model);
                }
            }

            if (!this.otherGroups.isEmpty()) {
                for (FileBaseModel model : this.otherGroups.get(t)) {
                    localList.add(model);
                }
            }

            mergedGroups.add(localList);
        }
    }

    public ArrayList<ArrayList<FileBaseModel>> getMergedGroups() {
        return mergedGroups;
    }

    public ArrayList<ArrayList<FileBaseModel>> getDocumentGroups() {
        return documentGroups;
    }

    public ArrayList<ArrayList<FileBaseModel>> getMediaGroups() {
        return mediaGroups;
    }

    public ArrayList<ArrayList<FileBaseModel>> getOtherGroups() {
        return otherGroups;
    }

    /**
     * Checks the merged view only and returns false as soon as any bucket holds an item, so four
     * empty buckets or no buckets at all give true.
     */
    public boolean isEmpty() {
        for (ArrayList<FileBaseModel> list : mergedGroups) {
            for (FileBaseModel item : list) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each model is removed once from the first bucket of its own category that contains it, then
     * once from the first merged bucket that contains it. contains and remove compare with the
     * model's equals.
     */
    public void removeModels(List<FileBaseModel> models) {
        for (FileBaseModel model : models) {
            switch (model.type) {
                case MEDIA: {
                    for (int i = 0; i < mediaGroups.size(); i++) {
                        if (mediaGroups.get(i).contains(model)) {
                            mediaGroups.get(i).remove(model);
                            break;
                        }
                    }
                    break;
                }

                case DOCUMENT: {
                    for (int i = 0; i < documentGroups.size(); i++) {
                        if (documentGroups.get(i).contains(model)) {
                            documentGroups.get(i).remove(model);
                            break;
                        }
                    }
                    break;
                }

                case OTHER: {
                    for (int i = 0; i < otherGroups.size(); i++) {
                        if (otherGroups.get(i).contains(model)) {
                            otherGroups.get(i).remove(model);
                            break;
                        }
                    }
                    break;
                }
            }

            for (int i = 0; i < mergedGroups.size(); i++) {
                if (mergedGroups.get(i).contains(model)) {
                    mergedGroups.get(i).remove(model);
                    break;
                }
            }
        }
    }

    /**
     * Clears the lists in place, and this includes the caller's lists passed to setGroups.
     */
    public void clearAll() {
        mergedGroups.clear();
        mediaGroups.clear();
        documentGroups.clear();
        otherGroups.clear();
    }
}
