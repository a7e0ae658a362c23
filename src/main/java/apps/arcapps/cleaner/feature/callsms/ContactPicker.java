package apps.arcapps.cleaner.feature.callsms;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import apps.arcapps.cleaner.feature.callsms.model.ContactInfo;

import java.util.ArrayList;

/**
 * Contact Picker keeps and manages contacts logic.
 */
public interface ContactPicker {

  void load(Context context, AppCompatActivity activity, ContactPickerListener listener,
      boolean initial);

  /**
   * Callback interface for listen contact list callbacks
   */
  interface ContactPickerListener {
    /**
     * Called contact list has loaded.
     *
     * E.g. pass contact list to adapter.
     */
    void onContactsLoaded(ArrayList<ContactInfo> contacts);

    /**
     * The call log has loaded and its entries can be read by type.
     */
    void onCallLogLoaded();
  }
}
