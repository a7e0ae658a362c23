package ui.text.font;

import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * A set of typefaces keyed by text style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC), built once
 * by FontManager.
 */
public class TypefaceTable {

    /**
     * Holds the builder's own array, not a copy, so a put on the builder after build also changes
     * the built table.
     */
    private final SparseArray<Typeface> typefaces;

    private TypefaceTable(SparseArray<Typeface> typefaces) {
        this.typefaces = typefaces;
    }

    /**
     * The typeface put under the key, or null when none was.
     */
    public Typeface get(int key) {
        return typefaces.get(key);
    }

    public static class Builder {

        private final SparseArray<Typeface> typefaces = new SparseArray<>();

        public Builder put(int key, Typeface typeface) {
            // A second put under the same key replaces the first typeface.
            typefaces.put(key, typeface);
            return this;
        }

        public TypefaceTable build() {
            return new TypefaceTable(typefaces);
        }
    }
}
