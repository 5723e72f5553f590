// Stand-in for the engine's client API: the name of a timezone object.
package com.uc4.api;

public class UC4TimezoneName extends UC4ObjectName {
	public UC4TimezoneName(String name) { super(name); }
}
