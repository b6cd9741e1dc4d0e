package taldevel.in.instabite;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Turns off the bottom bar's shifting mode, as the screens' own disableShiftMode copies mean to.
 * Support library 28 has no mShiftingMode field; its label visibility mode does the same: every
 * item keeps its label and its place, and the items are redrawn.
 */
public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
