/*
 * Keeps call-log entries grouped by CallAndSmsItem type.
 */
package apps.arcapps.cleaner.feature.callsms;

import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.callsms.model.CallLogEntry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hold call and sms items by given type.
 */
public class TypeItemsHolder {
  private HashMap<CallAndSmsItem.Type, ArrayList<CallLogEntry>> typeItems = new HashMap<>(7);

  public void setTypeItems(HashMap<CallAndSmsItem.Type, ArrayList<CallLogEntry>> typeItems) {
    // Stores the given map itself, so later changes the caller makes to it are seen here.
    this.typeItems = typeItems;
  }

  public ArrayList<CallLogEntry> getTypeItems(CallAndSmsItem.Type type) {
    // Returns null for a type that has no list in the map.
    return this.typeItems.get(type);
  }
}
