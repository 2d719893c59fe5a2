/*
 * Stand-in for the handset's SMS network, not part of the game. MicroEmulator opens "sms://..."
 * through this class; the one in microemu-jsr-120 returns null, so this one comes first on the
 * class path. Sent messages are written to standard output as "SMS to <address>: <text>"; each
 * line read from standard input arrives as a text message on every listening "sms://:PORT"
 * connection, whose listener is notified as a phone does on a new SMS.
 */
package org.microemu.cldc.sms;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    private static final Vector listening = new Vector();
    private static Thread reader;

    private String address;
    private boolean server;
    private MessageListener listener;
    private final Vector inbox = new Vector();

    public javax.microedition.io.Connection open(String name) throws IOException {
        address = name;
        server = name.startsWith("sms://:");
        if (server) {
            listening.addElement(this);
            startReader();
        }
        return this;
    }

    private static synchronized void startReader() {
        if (reader != null) {
            return;
        }
        reader = new Thread(new Runnable() {
            public void run() {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                try {
                    for (String line; (line = in.readLine()) != null;) {
                        Object[] targets = listening.toArray();
                        for (int i = 0; i < targets.length; i++) {
                            ((Connection) targets[i]).deliver(line);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "sms-stdin");
        reader.setDaemon(true);
        reader.start();
    }

    private void deliver(String text) {
        Text message = new Text(address);
        message.setPayloadText(text);
        synchronized (inbox) {
            inbox.addElement(message);
            inbox.notifyAll();
        }
        MessageListener l = listener;
        if (l != null) {
            l.notifyIncomingMessage(this);
        }
    }

    public Message newMessage(String type) {
        return newMessage(type, server ? null : address);
    }

    public Message newMessage(String type, String to) {
        if (!TEXT_MESSAGE.equals(type)) {
            // Binary messages are refused here, although MessageConnection also defines
            // BINARY_MESSAGE.
            throw new IllegalArgumentException("only text messages are supported: " + type);
        }
        return new Text(to);
    }

    public int numberOfSegments(Message msg) {
        // Always 1, whatever the message length; the JSR 120 contract counts the segments a
        // message needs.
        return 1;
    }

    public Message receive() throws IOException {
        if (!server) {
            throw new IOException("not a listening connection: " + address);
        }
        synchronized (inbox) {
            while (inbox.isEmpty()) {
                try {
                    inbox.wait();
                } catch (InterruptedException e) {
                    throw new java.io.InterruptedIOException();
                }
            }
            Message next = (Message) inbox.firstElement();
            inbox.removeElementAt(0);
            return next;
        }
    }

    public void send(Message msg) throws IOException {
        String to = msg.getAddress() != null ? msg.getAddress() : address;
        System.out.println("SMS to " + to + ": " + ((TextMessage) msg).getPayloadText());
        System.out.flush();
    }

    public void setMessageListener(MessageListener l) throws IOException {
        listener = l;
    }

    public void close() throws IOException {
        // Only stops delivery; later calls still work, unlike the MessageConnection contract,
        // where a closed connection throws IOException.
        listening.removeElement(this);
    }

    private static final class Text implements TextMessage {
        private String address;
        private String text;
        private final Date time = new Date();

        Text(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String a) {
            address = a;
        }

        public Date getTimestamp() {
            return time;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String t) {
            text = t;
        }
    }
}
