// Stand-in for Unity SCAR adapter's signals collector interface (release-build name, kept as the in-tree SCAR
// code spells it): collects query signals for the given interstitial and rewarded ad unit ids.
package com.unity3d.scar.adapter.common.o;

import android.content.Context;

public interface b {

    void a(Context context, String[] interstitialIds, String[] rewardedIds, a listener);
}
