/*
 * Wraps a nested ResolutionData with one resolution string. Both levels are public fields and
 * either may be null.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ResolutionResponse implements Serializable {
    public ResolutionResponse.ResolutionData data;

    public static class ResolutionData implements Serializable {
        public String resolution;
    }
}
