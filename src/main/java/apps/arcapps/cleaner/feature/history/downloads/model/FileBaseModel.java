package apps.arcapps.cleaner.feature.history.downloads.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Base for entries in the downloads history list; every field is final and set once in the
 * constructor, and subclasses only decide how the icon is obtained.
 */
public abstract class FileBaseModel {

	public enum Type {
		MEDIA, DOCUMENT, OTHER, ALL
	}

	public final long id;
	public final String path;
	public final String extension;
	public final String category;
	public final Type type;
	public final String name;
	public final String summary;

	public FileBaseModel(final long id, final String path, final String extension, final String category,
							final Type type, final String name, final String summary) {
		this.id = id;
		this.path = path;
		this.extension = extension;
		this.category = category;
		this.type = type;
		this.name = name;
		this.summary = summary;
	}

	/**
	 * Context is needed by implementations that resolve resources; others may ignore it.
	 */
	public abstract Drawable loadIcon(Context context);

}
