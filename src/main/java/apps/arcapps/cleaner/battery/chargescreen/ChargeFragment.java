/*
 * Empty Fragment base shared by both charge screen pages, so PageInfo can hold either.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import androidx.fragment.app.Fragment;

public class ChargeFragment extends Fragment {
}
