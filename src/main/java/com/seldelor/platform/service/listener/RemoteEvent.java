/*
 * Carries an event source together with an id, a sequence number and an optional marshalled
 * handback object, which getRegistrationObject returns.
 */
package com.seldelor.platform.service.listener;

import java.rmi.MarshalledObject;
import java.util.EventObject;

public class RemoteEvent extends EventObject {
	private static final long serialVersionUID = 3881515804655400185L;
	private long seqNum;
	private long id;
	private MarshalledObject<?> handback;
	
	public RemoteEvent(Object source, long id, long seqnum, MarshalledObject<?> handback) {
		super(source);
		this.seqNum = seqnum;
		this.id = id;
		this.handback = handback;
	}
	
	@SuppressWarnings("unchecked")
	public MarshalledObject getRegistrationObject() {
		return handback;
	}
	
	public long getSequenceNumber() {
		return seqNum;
	}
	
	public long getId() {
		return id;
	}
}
