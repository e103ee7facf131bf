/*
 * Root object for the month list: with inline=true, each Month element sits directly under the
 * root with no wrapping list element. The no-argument constructor leaves the list null until a
 * parse or the setter fills it.
 */
package com.quamenix.babyYearTwo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Months implements Serializable{

	private static final long serialVersionUID = 1L;
	@ElementList(inline=true, entry="Month")  
	private List<Month> MonthsList;

	public Months(ArrayList<Month> monthList){
		this.MonthsList = monthList;
	}

	public Months() {
	}

	public ArrayList<Month> getMonthsList(){
		return (ArrayList<Month>) this.MonthsList;
	}
	
	public void setMonthsList(ArrayList<Month> monthsList) {
		this.MonthsList = monthsList;
	}
}
