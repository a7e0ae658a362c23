/*
 * Models a downloaded APK whose icon drawable is supplied when the model is built, so loadIcon
 * ignores the context.
 */
package apps.arcapps.cleaner.feature.history.downloads.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ApkFileModel extends FileBaseModel {

	private final Drawable icon;

	public ApkFileModel(final long size, final String name, final Drawable icon, final String path,
						final String uri) {
		// Extension, category and type are fixed for every APK model.
		super(size, name, "apk", "Application", Type.OTHER, path, uri);
		this.icon = icon;
	}

	@Override
	public Drawable loadIcon(final Context context) {
		return this.icon;
	}
}
