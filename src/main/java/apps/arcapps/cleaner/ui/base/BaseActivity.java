/*
 * Gives activities a shared toolbar setup, closes the activity when the toolbar's up button is
 * pressed, and runs system language detection each time an activity is created. A subclass sets a
 * layout that holds R.id.toolbar and R.id.toolbar_title, then calls setupToolbar. That call
 * installs the toolbar as the action bar, puts the given name in the custom title view, and sets
 * the given drawable as the up icon. A static counter gives out ids that stay unique across all
 * activities in the process.
 */
package apps.arcapps.cleaner.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import apps.arcapps.cleaner.localization.LocaleHelper;
import apps.arcapps.cleaner.utils.FontManager;

import apps.arcapps.cleaner.R;

import apps.arcapps.cleaner.utils.FontApplier;

import butterknife.ButterKnife;

public class BaseActivity extends AppCompatActivity{ 
	private static int nextId = 1;  
	/**
	 * Synchronized on the class, so threads calling at the same time each get a different value;
	 * numbering starts at 1.
	 */
	protected static synchronized int generateId()  
	{  
		int result = BaseActivity.nextId++;  
		return result;  
	} 
	
	public void setupToolbar(int res, String name){
		 
		// The content view must already be set, or these lookups cannot find the toolbar views.
		Toolbar toolbar = (Toolbar)ButterKnife.findById(this, R.id.toolbar);  
		setSupportActionBar(toolbar); 
		TextView title = ButterKnife.findById(this, R.id.toolbar_title); 
		title.setText(name);
		title.setShadowLayer(0, 0, 0, 0);
		FontApplier.applyFont(title,FontManager.getInstance(this).getBodyFonts());
 
		ActionBar mActionBar = getSupportActionBar(); 
        // The built-in title is hidden because the custom title TextView shows the name instead.
        mActionBar.setDisplayShowTitleEnabled(false);  
        mActionBar.setDisplayHomeAsUpEnabled(true); 
        mActionBar.setHomeAsUpIndicator(res);
  
	} 
	
	/**
	 * Finishes the activity when the home button is pressed.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in setupToolbar reports this id.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate and before the code in a subclass that follows its own super
		// call.
		LocaleHelper.detectSystemLanguage();
	} 

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume(); 
	} 
}
