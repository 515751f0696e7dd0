// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitState.
package com.kochava.tracker.profile;

import com.kochava.tracker.init.internal.InitResponseApi;

/** The stored init answer and where the init URL rotation stands. */
public interface InitState extends StateStore {
    InitResponseApi getResponse();

    boolean isReady();

    long getRotationUrlDate();

    void setRotationUrlDate(long value);

    int getRotationUrlIndex();

    void setRotationUrlIndex(int value);

    boolean isRotationUrlRotated();

    void setRotationUrlRotated(boolean value);
}
