/*
 * One scanned junk entry with display fields, a package name, a path and a byte size; each new
 * entry starts selected, with zero size and null text fields.
 */
package apps.arcapps.cleaner.feature.junk.model;

import android.graphics.drawable.Drawable;

public class JunkItem {
	public Drawable icon        = null;
	public String   packageName = null;
	public String   path        = null;
	public boolean  selected    = true;
	public long     size        = 0L;
	public String   title       = null;
	public String   description = null;

	public JunkItem() {
	}
}
