// Stand-in for the engine's client API: a name and a value (a custom attribute of the header, and
// also a variable of ObjectValues).
package com.uc4.api.objects;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

public class CustomAttribute {
	@XmlAttribute private String name;
	@XmlValue private String value;

	CustomAttribute() { }

	public CustomAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() { return name; }

	public String getValue() { return value; }
}
