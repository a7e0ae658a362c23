/*
 * Loads phone numbers and their photo thumbnail URIs through a CursorLoader on owner's context,
 * then passes the resulting ContactInfo list to owner.listener. The LoaderManager calls
 * onCreateLoader to build the query and then onLoadFinished with its cursor. Reset does nothing,
 * because no cursor reference is kept.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import apps.arcapps.cleaner.feature.callsms.model.ContactInfo;

import java.util.ArrayList;

class ContactsLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

  final CallSmsManager owner;

  ContactsLoaderCallbacks(CallSmsManager owner) {
    this.owner = owner;
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    String[] columnsToReturn =
        new String[] {
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        };

    // There is no selection, argument or sort order, so every phone row is read in provider order.
    // The projection must contain both columns that onLoadFinished looks up.
    return new CursorLoader(owner.context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        columnsToReturn, null, null, null);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor results) {
    //Create an array of contact objects
    ArrayList<ContactInfo> contactInfos = new ArrayList<>();

    // Walks the cursor from its current position. Each row becomes one ContactInfo, so a contact
    // with two numbers yields two entries.
    while (results.moveToNext()) {
      String contactImageThumb = results.getString(results.getColumnIndex(
          ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
      String contactNumber =
          results.getString(results.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
      // Check necessary fields.
      if (contactImageThumb == null || contactNumber == null) {
        // Numbers without a thumbnail are dropped. An empty result still reaches onContactsLoaded.
        continue;
      }
      ContactInfo contactInfo = new ContactInfo(contactNumber, contactImageThumb);
      contactInfos.add(contactInfo);
    }

    // Pass retrieved contacts to the listener
    owner.listener.onContactsLoaded(contactInfos);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
  }
}
