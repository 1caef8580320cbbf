package com.vilyever.socketclient;

/*
 * Replacement for vilyever SocketClient (com.vilyever.socketclient, not served here): a TCP
 * client on java.net.Socket. connect() opens the connection on a background thread; send()
 * writes a UTF-8 text message followed by "\r\n"; every line received is handed to the
 * delegate as a SocketResponsePacket. Delegate calls arrive on the main thread. When the system
 * property zhm.server.tcp (host:port) is set, it connects there instead of the address given.
 * By default it sends a heartbeat ("$HB$") every 30 s and drops the connection after 60 s
 * without data from the remote side; disableHeartBeat / disableRemoteNoReplyAliveTimeout turn
 * these off.
 */

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketClient {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String HEART_BEAT_MESSAGE = "$HB$";
    private static final long HEART_BEAT_INTERVAL = 30 * 1000L;
    private static final long REMOTE_NO_REPLY_ALIVE_TIMEOUT = 60 * 1000L;

    private final String remoteIP;
    private final int remotePort;
    private final List<SocketDelegate> delegates = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean heartBeatEnabled = true;
    private boolean remoteNoReplyAliveTimeoutEnabled = true;
    private ExecutorService writer;
    private volatile Socket socket;
    private volatile boolean disconnected;
    private volatile long lastSent;
    private volatile long lastReceived;

    public SocketClient(String remoteIP, int remotePort) {
        this.remoteIP = remoteIP;
        this.remotePort = remotePort;
    }

    public void registerSocketDelegate(SocketDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void disableHeartBeat() {
        heartBeatEnabled = false;
    }

    public void disableRemoteNoReplyAliveTimeout() {
        remoteNoReplyAliveTimeoutEnabled = false;
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed() && !disconnected;
    }

    /** Opens the connection in the background; onConnected follows, or onDisconnected on failure. */
    public synchronized void connect() {
        if (writer != null) {
            return;
        }
        disconnected = false;
        writer = Executors.newSingleThreadExecutor();
        final ExecutorService myWriter = writer;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(myWriter);
            }
        }, "SocketClient-" + remoteIP);
        reader.setDaemon(true);
        reader.start();
    }

    /** Sends the message after those sent before; dropped when not connected. */
    public synchronized void send(final String message) {
        if (writer == null || disconnected) {
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                write(message);
            }
        });
    }

    /** Closes the connection once the messages already sent are written. */
    public synchronized void disconnect() {
        if (writer == null) {
            return;
        }
        final ExecutorService myWriter = writer;
        writer = null;
        myWriter.execute(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
        myWriter.shutdown();
    }

    private void read(ExecutorService myWriter) {
        String host = remoteIP;
        int port = remotePort;
        // The zhm.server.tcp override exists only in this stub. The vilyever library connects just
        // to the address the client was given.
        String override = System.getProperty("zhm.server.tcp");
        if (override != null && override.lastIndexOf(':') > 0) {
            host = override.substring(0, override.lastIndexOf(':'));
            port = Integer.parseInt(override.substring(override.lastIndexOf(':') + 1).trim());
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), 15000);
            s.setSoTimeout(1000);
            socket = s;
            lastSent = lastReceived = System.currentTimeMillis();
            post(0, null);
            InputStream in = s.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!disconnected) {
                int n;
                try {
                    n = in.read(buffer);
                } catch (SocketTimeoutException e) {
                    long now = System.currentTimeMillis();
                    if (remoteNoReplyAliveTimeoutEnabled && now - lastReceived > REMOTE_NO_REPLY_ALIVE_TIMEOUT) {
                        break;
                    }
                    if (heartBeatEnabled && now - lastSent > HEART_BEAT_INTERVAL) {
                        send(HEART_BEAT_MESSAGE);
                    }
                    continue;
                }
                if (n < 0) {
                    break;
                }
                lastReceived = System.currentTimeMillis();
                for (int i = 0; i < n; i++) {
                    if (buffer[i] == '\n') {
                        deliver(line);
                    } else {
                        line.write(buffer[i]);
                    }
                }
            }
            deliver(line);
        } catch (IOException e) {
            // connection failed or broken: reported as disconnected below
        }
        synchronized (this) {
            if (writer == myWriter) {
                writer = null;
                myWriter.shutdown();
            }
        }
        close();
        post(1, null);
    }

    private void deliver(ByteArrayOutputStream line) {
        String message = new String(line.toByteArray(), UTF8);
        line.reset();
        if (message.endsWith("\r")) {
            message = message.substring(0, message.length() - 1);
        }
        if (message.length() > 0) {
            post(2, new SocketResponsePacket(message));
        }
    }

    private void write(String message) {
        Socket s = socket;
        if (s == null || s.isClosed()) {
            return;
        }
        try {
            OutputStream out = s.getOutputStream();
            out.write((message + "\r\n").getBytes(UTF8));
            out.flush();
            lastSent = System.currentTimeMillis();
        } catch (IOException e) {
            close();
        }
    }

    private void close() {
        disconnected = true;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** what: 0 connected, 1 disconnected, 2 response. */
    private void post(final int what, final SocketResponsePacket packet) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketDelegate delegate : new ArrayList<>(delegates)) {
                    if (what == 0) {
                        delegate.onConnected(SocketClient.this);
                    } else if (what == 1) {
                        delegate.onDisconnected(SocketClient.this);
                    } else {
                        delegate.onResponse(SocketClient.this, packet);
                    }
                }
            }
        });
    }

    public interface SocketDelegate {
        void onConnected(SocketClient client);

        void onDisconnected(SocketClient client);

        void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket);
    }
}
