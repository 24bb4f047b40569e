/*
 * Date-only calendar that converts to and from text of the form year/month/day with a 1-based
 * month, so dates can be stored as XML strings through its adapter.
 */
package com.seldelor.securitymgr.persistent;

import java.util.GregorianCalendar;

public class PersistentGregorianCalendar extends GregorianCalendar {
	
	public PersistentGregorianCalendar() {
		super();
	}
	
	public PersistentGregorianCalendar(GregorianCalendar g) {
		// Only year, month and day are copied; the time fields keep the current clock time set by
		// super().
		super();
		set(YEAR, g.get(YEAR));
		set(MONTH, g.get(MONTH));
		set(DAY_OF_MONTH, g.get(DAY_OF_MONTH));
	}
	
	public PersistentGregorianCalendar(String s) {
		super();
		// The text needs at least three slash-separated integers, or an index or number-format
		// exception is thrown; month text 1 becomes calendar month 0.
		String[] parts = s.split("/");
		int year = Integer.parseInt(parts[0]);
		int month = Integer.parseInt(parts[1])-1; //months in a calendar count from 0
		int date = Integer.parseInt(parts[2]);
		set(year, month, date);
	}
	
	public String toString() {
		String strrep = new String();
		strrep += get(YEAR) + "/";
		strrep += (get(MONTH)+1)+ "/"; //normalize offset month counts from 0
		strrep += get(DAY_OF_MONTH);
		
		return strrep;
	}
	
	/**
	 * Returns a plain GregorianCalendar at midnight of the same date, dropping the time fields.
	 */
	public GregorianCalendar convert() {
		return new GregorianCalendar(get(YEAR), get(MONTH), get(DAY_OF_MONTH));
	}
	
	public static PersistentGregorianCalendar convertToCalendar(String s) {
		return new PersistentGregorianCalendar(s);
	}
}
