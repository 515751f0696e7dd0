// Stand-in for ConnectSDK service.command.ServiceCommandError: why a device command failed (code + message).
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {

    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
