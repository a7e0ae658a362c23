/*
 * A fragment class that adds no members of its own to Fragment.
 */
package apps.arcapps.cleaner.feature.powerboost;

import androidx.fragment.app.Fragment;

public class PowerBoostAnimationFragment extends Fragment {
}
