/*
 * Holds a list of string lists plus three labels. All are private with getters only, so they are
 * filled only by deserialization or reflection, and getData() returns the stored lists themselves.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class ModuleBean implements Serializable {
    private List<List<String>> data;
    private String module_key;
    private String data_type;
    private String secname;

    public List<List<String>> getData() {
        return data;
    }

    public String getModule_key() {
        return module_key;
    }

    public String getData_type() {
        return data_type;
    }

    public String getSecname() {
        return secname;
    }
}
