/*
 * Static file helpers for the junk scan. Two recursive walkers collect file paths under a root:
 * one keeps .apk files and the other keeps what CacheDirFilter lets through. A recursive delete
 * removes a tree, and two StatFs queries report the total and free bytes of external storage. The
 * walkers return null only when the root does not exist; an empty or unlistable directory gives an
 * empty array.
 */
package apps.arcapps.cleaner.feature.junk.model;

import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {

	/**
	 * Depth-first walk that keeps paths ending in .apk, except those containing base.apk. Results
	 * from each subdirectory are appended at the point where that subdirectory appears in the
	 * listing.
	 */
	public static String[] listApkPaths(String path, String[] fileTypes) {
		File            file;
		ArrayList<String> arrayList;
		arrayList = new ArrayList<String>();
		file = new File(path);
		if (!file.exists())
			return null;
		File files[] = file.listFiles();
		if (files != null && files.length > 0) {
			File fileList[] = files;
			int  i        = fileList.length;
			for (int j = 0; j < i; j++) {
				File child = fileList[j];
				if (child.isDirectory()) {
					String  childPath;
					String  childPaths[];
					int     childCount;
					int     index;
					childPath = child.getPath();
					childPaths = listApkPaths(childPath, fileTypes);
					// A null result means the subdirectory no longer exists, so it adds nothing.
					if (childPaths != null) {
						childCount = childPaths.length;
						index = 0;
						while (index < childCount) {
							String entry = childPaths[index];
							arrayList.add(entry);
							index++;
						}
					}
				}
				else if (child.toString().endsWith(".apk") && !child.toString().contains("base.apk")) {
					String apkPath = child.toString();
					arrayList.add(apkPath);
				}
			}

		}
		return arrayList.toArray(new String[arrayList.size()]);
	}

	/**
	 * Same walk as listApkPaths, but each directory is listed through CacheDirFilter.
	 * Subdirectories are always entered, and plain files are kept only when their directory's path
	 * contains "cache". Every kept file is added, whatever its extension.
	 */
	public static String[] listCacheFiles(String path, String[] fileTypes) {
		File            file;
		ArrayList<String> arrayList;
		arrayList = new ArrayList<String>();
		file = new File(path);
		if (!file.exists())
			return null;
		File files[] = file.listFiles(new CacheDirFilter());
		if (files != null && files.length > 0) {
			File fileList[] = files;
			int  i        = fileList.length;
			for (int j = 0; j < i; j++) {
				File child = fileList[j];
				if (child.isDirectory()) {
					String  childPath;
					String  childPaths[];
					int     childCount;
					int     index;
					childPath = child.getPath();
					childPaths = listCacheFiles(childPath, fileTypes);
					if (childPaths != null) {
						childCount = childPaths.length;
						index = 0;
						while (index < childCount) {
							String entry = childPaths[index];
							arrayList.add(entry);
							index++;
						}
					}
				}
				else {
					String filePath = child.getPath();
					arrayList.add(filePath);
				}
			}

		}
		return arrayList.toArray(new String[arrayList.size()]);
	}

	/**
	 * Children are deleted before their directory because File.delete cannot remove a non-empty
	 * directory. A null argument returns at once, and a child that fails to delete leaves its
	 * parent in place.
	 */
	public static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory == null) {
			return;
		}
		if (fileOrDirectory.isDirectory()) {
			File files[] = fileOrDirectory.listFiles();
			if (files != null) {
				File fileList[] = files;
				int  i        = fileList.length;
				for (int j = 0; j < i; j++) {
					File file = fileList[j];
					deleteRecursive(file);
				}
			}

		}
		fileOrDirectory.delete();
	}

	/**
	 * 获取外部存储总空间大小
	 */
	public static long getExternalTotalBytes() {
		// Reads EXTERNAL_STORAGE/external_sd when that path exists, and EXTERNAL_STORAGE itself
		// otherwise. Any exception gives 0.
		long     ret      = 0;
		long   blockSize;
		long blockCount;
		try {
			File file = new File(System.getenv("EXTERNAL_STORAGE") + "/external_sd");
			StatFs  statfs;
			if (new File(System.getenv("EXTERNAL_STORAGE") + "/external_sd").exists()) {
				statfs = new StatFs(System.getenv("EXTERNAL_STORAGE") + "/external_sd");
			}
			else {
				statfs = new StatFs(System.getenv("EXTERNAL_STORAGE"));
			}
			blockCount = statfs.getBlockCount();
			blockSize = statfs.getBlockSize();
			// Both values are held in long before multiplying, so large volumes do not overflow
			// int; for example, 1000 blocks of 4096 bytes gives 4096000.
			ret = blockCount * blockSize;
		}
		catch (Exception e) {
			return 0L;
		}
		return ret;
	}

	/**
	 * 获取外部存储可用空间大小
	 */
	public static long getExternalFreeBytes() {
		// Uses the same path choice and the same 0-on-exception rule as getExternalTotalBytes, but
		// multiplies the free block count by the block size.
		long   ret          = 0;
		long   freeBlocks;
		long blockSize;
		try {
			File file = new File(System.getenv("EXTERNAL_STORAGE") + "/external_sd");
			StatFs  statfs;
			if (new File(System.getenv("EXTERNAL_STORAGE") + "/external_sd").exists()) {
				statfs = new StatFs(System.getenv("EXTERNAL_STORAGE") + "/external_sd");
			}
			else {
				statfs = new StatFs(System.getenv("EXTERNAL_STORAGE"));
			}
			freeBlocks = statfs.getFreeBlocks();
			blockSize = statfs.getBlockSize();
			ret = freeBlocks * blockSize;
		}
		catch (Exception e) {
			return 0L;
		}

		return ret;
	}
}
