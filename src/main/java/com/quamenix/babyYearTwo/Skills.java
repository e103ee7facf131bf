/*
 * Root element that holds a list of Skill entries, read and written by Simple XML.
 */
package com.quamenix.babyYearTwo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Skills  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * With inline=true, each Skill element sits directly under the root, with no wrapping list
	 * element.
	 */
	@ElementList
	(entry="Skill",inline=true)
    private List<Skill> SkillsList;

	
	public Skills ()
	{
		
	}
	public Skills(ArrayList<Skill> skillsList) {
		super();
		this.SkillsList = skillsList;
	}
	/**
	 * The stored List is cast to ArrayList on return.
	 */
	public ArrayList<Skill> getSkillsList() {
		return (ArrayList<Skill>) SkillsList;
	}
	public void setSkillsList(ArrayList<Skill> skillsList) {
		this.SkillsList = skillsList;
	}

}
