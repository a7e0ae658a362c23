package apps.arcapps.cleaner.sdk.update;

import android.graphics.Rect;
import android.view.View;

/**
 * Base for drawable parts of a view; it holds the size the host view assigns.
 */
public abstract class ViewLayer {

	/**
	 * the bounds of the layer
	 */
	private Rect bounds = new Rect();
	
	/**
	 * constructor
	 * @param view
	 */
	public ViewLayer(View view) {};
	
	/**
	 * set the states for the layer base on the view dimensions.
	 * Called by the parent view 
	 * @param left
	 * @param top
	 * @param right 
	 * @param bottom
	 */
	public void setBounds(int left, int top, int right, int bottom) {
		// Bounds are stored before the callback so subclasses can read the new width and height
		// from it.
		bounds.set(left,  top, right, bottom);
		onBoundsChanged();
	}
	
	/**
	 * Width and height are 0 until setBounds is first called.
	 */
	public int getWidth() {
		return bounds.width();
	}
	
	public int getHeight() {
		return bounds.height();
	}
	
	/**
	 * Define the callback function to be invoked when the dimensions of
	 * the view are changed. The extending class will determine what to do
	 * in this post process
	 */
	protected abstract void onBoundsChanged();
	
}
