package apps.arcapps.cleaner.feature.history.downloads;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the per-type date groups plus a merged copy, where merged bucket t joins bucket t of all
 * three types.
 */
public class DownloadGroups {

    private ArrayList<ArrayList<FileBaseModel>> mergedGroups = new ArrayList<>();
    private ArrayList<ArrayList<FileBaseModel>> secondGroups = new ArrayList<>();
    private ArrayList<ArrayList<FileBaseModel>> firstGroups = new ArrayList<>();
    private ArrayList<ArrayList<FileBaseModel>> thirdGroups = new ArrayList<>();

    public void setGroups(ArrayList<ArrayList<FileBaseModel>> firstGroups, ArrayList<ArrayList<FileBaseModel>> secondGroups, ArrayList<ArrayList<FileBaseModel>> thirdGroups) {
        this.firstGroups = firstGroups;
        this.secondGroups = secondGroups;
        this.thirdGroups = thirdGroups;

        // Assumes every non-empty input list has four buckets, or get(t) throws. Each call appends
        // to mergedGroups without clearing it first, so calling it twice without clearAll doubles
        // the buckets.
        for (int t = 0; t < 4; t++) {
            ArrayList<FileBaseModel> localList = new ArrayList<>();
            if (!this.firstGroups.isEmpty()) {
                for (FileBaseModel cat : this.firstGroups.get(t)) {
                    localList.add(cat);
                }
            }

            if (!this.secondGroups.isEmpty()) {
                for (FileBaseModel cat : this.secondGroups.get(t)) {
                    localList.add(cat);
                }
            }

            if (!this.thirdGroups.isEmpty()) {
                for (FileBaseModel cat : this.thirdGroups.get(t)) {
                    localList.add(cat);
                }
            }

            mergedGroups.add(localList);
        }
    }

    public ArrayList<ArrayList<FileBaseModel>> getMergedGroups() {
        return mergedGroups;
    }

    public ArrayList<ArrayList<FileBaseModel>> getSecondGroups() {
        return secondGroups;
    }

    public ArrayList<ArrayList<FileBaseModel>> getFirstGroups() {
        return firstGroups;
    }

    public ArrayList<ArrayList<FileBaseModel>> getThirdGroups() {
        return thirdGroups;
    }

    /**
     * True when no merged bucket holds any model.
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
     * Removes each model from its type's buckets and from the merged buckets, at most one
     * occurrence in each, so the two views stay in step.
     */
    public void removeModels(List<FileBaseModel> models) {
        for (FileBaseModel model : models) {
            switch (model.type.ordinal()) {
                case 0: {
                    for (int i = 0; i < firstGroups.size(); i++) {
                        if (firstGroups.get(i).contains(model)) {
                            firstGroups.get(i).remove(model);
                            break;
                        }
                    }
                    break;
                }

                case 1: {
                    for (int i = 0; i < secondGroups.size(); i++) {
                        if (secondGroups.get(i).contains(model)) {
                            secondGroups.get(i).remove(model);
                            break;
                        }
                    }
                    break;
                }

                case 2: {
                    for (int i = 0; i < thirdGroups.size(); i++) {
                        if (thirdGroups.get(i).contains(model)) {
                            thirdGroups.get(i).remove(model);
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
     * Clears the lists passed to setGroups in place, so any other holder of those lists sees them
     * emptied.
     */
    public void clearAll() {
        mergedGroups.clear();
        firstGroups.clear();
        secondGroups.clear();
        thirdGroups.clear();
    }
}
