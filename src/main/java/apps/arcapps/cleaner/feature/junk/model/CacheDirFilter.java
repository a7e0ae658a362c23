/*
 * Keeps an entry when it is a directory, or when the path of the directory being listed contains
 * "cache". Plain files therefore pass only under such a path.
 */
package apps.arcapps.cleaner.feature.junk.model;

import java.io.File;
import java.io.FilenameFilter;

final class CacheDirFilter
	implements FilenameFilter {

	CacheDirFilter() {

	}

	@Override
	public boolean accept(File file, String name) {
		if ((new File((new StringBuilder()).append(file.getPath()).append(File.separator).append(
			name).toString())).isDirectory() || file.getPath().indexOf("cache") != -1) {
			return true;
		}
		else {
			return false;
		}
	}
}
