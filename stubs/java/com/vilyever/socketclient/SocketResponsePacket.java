package com.vilyever.socketclient;

/*
 * Replacement for vilyever SocketClient (com.vilyever.socketclient, not served here): one message
 * received from the remote side, as text.
 */

public class SocketResponsePacket {

    private final String message;

    public SocketResponsePacket(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
