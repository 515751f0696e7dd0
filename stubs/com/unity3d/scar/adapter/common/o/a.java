// Stand-in for Unity SCAR adapter's signals listener (release-build name, kept as the in-tree SCAR code spells it).
package com.unity3d.scar.adapter.common.o;

public interface a {

    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
