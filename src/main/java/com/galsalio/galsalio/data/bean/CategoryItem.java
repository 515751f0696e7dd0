/*
 * Name, cover and url; cover is an int, unlike the two string fields beside it.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class CategoryItem implements Serializable {
    public String name;
    public int cover;
    public String url;
}
