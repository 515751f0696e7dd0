// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Info.
package com.kochava.core.info.internal;

import java.util.ArrayList;
import java.util.List;

public final class Info implements InfoApi {
    private final String name;
    private final String version;
    private final String extra;
    private final List<Object> permissions;
    private final List<Object> dependencies;

    private Info(String name, String version, String extra, List<Object> permissions, List<Object> dependencies) {
        this.name = name;
        this.version = version;
        this.extra = extra;
        this.permissions = permissions;
        this.dependencies = dependencies;
    }

    public static InfoApi build(String name, String version, String extra, List<Object> permissions, List<Object> dependencies) {
        return new Info(name, version, extra, new ArrayList<>(permissions), new ArrayList<>(dependencies));
    }

    public static InfoApi buildEmpty() {
        return new Info("", "", "", new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public List<Object> getPermissions() {
        return permissions;
    }

    @Override
    public List<Object> getDependencies() {
        return dependencies;
    }
}
