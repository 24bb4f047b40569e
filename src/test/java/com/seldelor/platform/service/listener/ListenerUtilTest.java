/*
 * Checks ListenerUtil's short printed forms: a listener prints its simple class name, the
 * RemoteEventListener interface and its hash code, and null prints as the text null. An event
 * prints the simple class name of its handback's object, or null when it has no handback.
 */
package com.seldelor.platform.service.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.rmi.MarshalledObject;

import org.junit.Test;

public class ListenerUtilTest {

    /**
     * Nested, so its printed name keeps the outer class and the $ separator.
     */
    static class Listener implements RemoteEventListener {
        public void notify(RemoteEvent evt) {
        }
    }

    @Test
    public void listenersAndEventsArePrintedByShortNames() throws Exception {
        Listener listener = new Listener();
        assertTrue(ListenerUtil.printListener(listener).startsWith(
                "{REL=ListenerUtilTest$Listener,IF=RemoteEventListener,hc=" + listener.hashCode() + ","));
        assertEquals("null", ListenerUtil.printListener(null));

        assertEquals("String", ListenerUtil.printRemoteEvent(
                new RemoteEvent(listener, 1, 2, new MarshalledObject<String>("handback"))));
        assertNull(ListenerUtil.printRemoteEvent(new RemoteEvent(listener, 1, 2, null)));
    }
}
