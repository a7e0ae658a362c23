package apps.arcapps.cleaner.battery.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.battery.chargescreen.ChargeFragment;

/**
 * The charge screen's first page, the one the user slides to: a line of text only. Reaching it
 * finishes ChargeScreenActivity.
 */
public class ChargeScreenTextFragment extends ChargeFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_charge_screen_text, container, false);
    }
}
