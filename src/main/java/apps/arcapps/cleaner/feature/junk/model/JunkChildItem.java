/*
 * Mutable model for one child row of the junk list. It holds display fields, a size, the JunkItems
 * it covers with a separate selected subset, and an optional ProcessInfo. New rows start checked,
 * collapsed and not a header, with zero size and an empty name and path.
 */
package apps.arcapps.cleaner.feature.junk.model;

import android.graphics.drawable.Drawable;

import apps.arcapps.cleaner.feature.memory.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

public class JunkChildItem {

	public boolean      expanded = false;
	public boolean      checked  = true;
	public boolean      header   = false;
	public Drawable     icon;
	public List<JunkItem> items         = new ArrayList();
	public String         name          = "";
	public String         path          = "";
	public ProcessInfo processInfo;
	public List<JunkItem> selectedItems = new ArrayList();
	public long           size         = 0L;
	public String         title;
}
