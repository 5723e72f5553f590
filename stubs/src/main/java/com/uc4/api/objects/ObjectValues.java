// Stand-in for the engine's client API: the variables of an object.
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class ObjectValues {
	@XmlElement(name = "variable") private List<CustomAttribute> variables = new ArrayList<>();

	public Iterator<String> valueKeyIterator() {
		List<String> keys = new ArrayList<>();
		variables.forEach(variable -> keys.add(variable.getName()));
		return keys.iterator();
	}

	public String getValue(String key) {
		for (CustomAttribute variable : variables) {
			if (variable.getName().equals(key)) { return variable.getValue(); }
		}
		return null;
	}

	/** Adds a missing variable; an existing one keeps its value unless replace is true. */
	public void addValue(String key, String value, boolean replace) {
		for (int i = 0; i < variables.size(); i++) {
			if (variables.get(i).getName().equals(key)) {
				if (replace) { variables.set(i, new CustomAttribute(key, value)); }
				return;
			}
		}
		variables.add(new CustomAttribute(key, value));
	}

	public void removeValue(String key) { variables.removeIf(variable -> variable.getName().equals(key)); }
}
