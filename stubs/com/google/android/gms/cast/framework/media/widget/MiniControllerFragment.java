// Stand-in for the Cast framework's mini controller fragment (the small "now casting" bar). With
// no Cast session here it shows nothing; the app only names its class.
package com.google.android.gms.cast.framework.media.widget;

import androidx.fragment.app.Fragment;

/**
 * This fragment creates no view, unlike the framework's mini controller.
 */
public class MiniControllerFragment extends Fragment {
}
