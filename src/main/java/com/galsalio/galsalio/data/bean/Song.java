/*
 * Carries only a favorite flag, false by default. Song does not override equals, so two Song
 * objects match only when they are the same instance.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class Song implements Serializable {
    public boolean favorite;
}
