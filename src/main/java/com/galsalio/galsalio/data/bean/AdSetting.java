/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.galsalio.galsalio.data.bean;

public class AdSetting {
}
