/*
 * Holds the facts about one listed file (size, name, extension, category, type, path and uri),
 * each set once in the constructor and read directly as public final fields. Subclasses decide how
 * the icon drawable is produced.
 */
package apps.arcapps.cleaner.feature.history.downloads.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class FileBaseModel {

	public enum Type {
		MEDIA, DOCUMENT, OTHER, ALL
	}

	public final long size;
	public final String name;
	public final String extension;
	public final String category;
	public final Type type;
	public final String path;
	public final String uri;

	public FileBaseModel(final long size, final String name, final String extension, final String category,
							final Type type, final String path, final String uri) {
		this.size = size;
		this.name = name;
		this.extension = extension;
		this.category = category;
		this.type = type;
		this.path = path;
		this.uri = uri;
	}

	/**
	 * The context lets subclasses resolve resources.
	 */
	public abstract Drawable loadIcon(Context context);

}
