package cn.udesk.aac;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Udesk chat view model. Messages are queued as unsent, as the SDK does while
 * it has no connection to its server.
 */
public class UdeskViewMode {

    private final List<String> pendingMessages = new ArrayList<>();

    public void sendTxtMessage(String message) {
        pendingMessages.add(message);
    }
}
