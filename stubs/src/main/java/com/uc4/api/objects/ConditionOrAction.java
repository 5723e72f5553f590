// Stand-in for the engine's client API: one pre- or postcondition of a task, kept as its name and
// its parameter text.
package com.uc4.api.objects;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

public class ConditionOrAction {
	@XmlAttribute private String name;
	@XmlValue private String value;
}
