package apps.arcapps.cleaner.feature.history.downloads.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * APK entry whose icon is supplied already loaded rather than looked up from resources.
 */
public class ApkFileModel extends FileBaseModel {

	private final Drawable icon;

	public ApkFileModel(final long id, final String path, final Drawable icon, final String name,
						final String summary) {
		// Extension, category and type are fixed for every APK entry.
		super(id, path, "apk", "Application", Type.OTHER, name, summary);
		this.icon = icon;
	}

	@Override
	public Drawable loadIcon(final Context context) {
		// The context is unused; the same Drawable instance is returned on every call.
		return this.icon;
	}
}
