/*
 * Single skill entry that Simple XML fills from one SkillInfo element.
 */
package com.quamenix.babyYearTwo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Skill  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	@Element
	private String SkillInfo;

	/**
	 * Only SkillInfo is stored from these arguments.
	 */
	public Skill (int SkillNo,String SkillInfo,String imageUrl)
	{
		this.SkillInfo = SkillInfo;
	}
	
	/**
	 * The no-argument constructor lets Simple XML create the object before it sets the field.
	 */
	public Skill ()
	{
		
	}
	
	public String getSkillInfo() {
		return SkillInfo;
	}
	public void setSkillInfo(String skillInfo) {
		SkillInfo = skillInfo;
	}

	
}
