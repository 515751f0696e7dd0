/*
 * Holds one productId string, which has no setter and stays null until its field is filled.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ProductDetail implements Serializable {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
