/*
 * Activity that consumes touches landing well outside its window and dismisses a dialog on back;
 * in onCreate it builds a message handler that refers to the activity only weakly.
 */
package apps.arcapps.cleaner.sdk.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public class UpdateActivity extends Activity implements
		UpdateListener, DialogInterface.OnKeyListener {
	
	private static final String TAG = UpdateActivity.class.getSimpleName();
	
	static class UpdateHandler extends Handler {
		/**
		 * The weak reference lets the activity be collected while messages are still queued; get()
		 * then returns null.
		 */
		WeakReference<UpdateActivity> activityRef;
		
		public UpdateHandler(UpdateActivity activity) {
			activityRef = new WeakReference<UpdateActivity>(activity);
		} 
		
		@Override
		public void handleMessage(Message msg) {
			UpdateActivity activity = activityRef.get();
			switch (msg.what) {
			}
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UpdateHandler handler = new UpdateHandler(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back dismisses the dialog, and every key, back included, then goes to the activity's
		// onKeyDown, whose result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Consumes touches that land outside the window bounds.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			final int x = (int) event.getX();
			final int y = (int) event.getY();
			final int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
			final View decor = this.getWindow().getDecorView();
			// Example: with a 480-pixel-wide decor view and slop 16, a down at x = 500 exceeds 496
			// and is consumed, while x = 490 goes on to super.
			if (x < -slop || y < -slop || x > (decor.getWidth() + slop)
					|| y > (decor.getHeight() + slop)) {
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
