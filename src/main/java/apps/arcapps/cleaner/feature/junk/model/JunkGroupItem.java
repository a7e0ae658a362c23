package apps.arcapps.cleaner.feature.junk.model;

import java.util.ArrayList;

/**
 * Groups start checked and loading; size and title default to zero and empty.
 */
public class JunkGroupItem {
	public ArrayList<JunkChildItem> children = new ArrayList();
	public boolean        checked  = true;
	public boolean        loading  = true;
	public SectionType    sectionType;
	public long           size  = 0L;
	public String         title = "";

	/**
	 * Same constants as the section enum in CacheGroupSectionItem, but a separate type, so values
	 * do not compare across them.
	 */
	public enum SectionType {
		CACHE_JUNK,
		OBSOLETE_APK,
		RESIDUAL_JUNK,
		MEMORY_BOOST
	}
}
