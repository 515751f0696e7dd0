// Stand-in for the Cast framework's CastButtonFactory. It gives the app's MediaRouteButton a
// selector for remote-playback routes; with no Cast device here, no route is ever offered.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (button == null) {
            return;
        }
        // The button gets a general remote-playback selector, not the Cast selector for the app's
        // receiver that the framework builds from CastContext.
        button.setRouteSelector(new MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .build());
    }
}
