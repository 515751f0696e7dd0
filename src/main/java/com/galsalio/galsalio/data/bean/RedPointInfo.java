/*
 * Holds a single hasPoint flag. It is a primitive boolean, so it reads false until set.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class RedPointInfo implements Serializable {
    private boolean hasPoint;

    public boolean isHasPoint() {
        return hasPoint;
    }
}
