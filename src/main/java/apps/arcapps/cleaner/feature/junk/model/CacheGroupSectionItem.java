/*
 * Serializable holder for one scan section: a name, a resource id, a section type, a running cache
 * size, a loading flag and two untyped item lists. A new section starts out loading, with zero
 * size.
 */
package apps.arcapps.cleaner.feature.junk.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CacheGroupSectionItem
	implements Serializable {

	public long cacheSize = 0L;
	public ArrayList<Object> categoryGroupItems = new ArrayList();
	public ArrayList<Object> groupItems         = new ArrayList();
	public boolean         isLoading   = true;
	public String          name        = "";
	public int             resourceId  = 0;
	public SectionType     type;


	public enum SectionType {
		CACHE_JUNK,
		OBSOLETE_APK,
		RESIDUAL_JUNK,
		MEMORY_BOOST
	}
}
