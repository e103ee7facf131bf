/*
 * Holds one month's entry read from XML by the Simple framework. Each @Element field is matched by
 * its name (MonthNo, MonthInfo or ImageUrl), and the empty constructor lets Persister create the
 * object before filling it.
 */
package com.quamenix.babyYearTwo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Month implements Serializable{

	private static final long serialVersionUID = 1L;
	@Element private int MonthNo;
	@Element private String MonthInfo;
	@Element private String ImageUrl;

	public Month(int newMonthNo, String newMonthInfo, String imageUrl){
		this.MonthNo = newMonthNo;
		this.MonthInfo = newMonthInfo;
		this.ImageUrl = imageUrl;
	}

	public Month() {
	}

	public int getMonthNo(){
		return this.MonthNo;
	}

	public String getMonthInfo(){
		return this.MonthInfo;
	}

	/**
	 * The activity renders this value as HTML in the baby details text, so it carries display
	 * text.
	 */
	public String getImageUrl(){
		return this.ImageUrl;
	}

	public void setMonthNo(int monthNo){
		this.MonthNo = monthNo;
	}

	public void setMonthInfo(String monthInfo){
		this.MonthInfo = monthInfo;
	}

	public void setImageUrl(String imageUrl){
		this.ImageUrl = imageUrl;
	}
}
