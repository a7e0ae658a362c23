/*
 * Models a file whose icon is a drawable resource id, resolved again through ContextCompat on each
 * loadIcon call with the given context.
 */
package apps.arcapps.cleaner.feature.history.downloads.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceIconFileModel extends FileBaseModel {

	/**
	 * Must be a valid drawable id for the context passed to loadIcon, or the lookup throws.
	 */
	private final int iconRes;

	public ResourceIconFileModel(final long size, final String name, final String extension, final String category,
								 final int iconRes, final Type type, final String path, final String uri) {
		super(size, name, extension, category, type, path, uri);
		this.iconRes = iconRes;
	}

	@Override
	public Drawable loadIcon(final Context context) {
		return ContextCompat.getDrawable(context, this.iconRes);
	}

}
