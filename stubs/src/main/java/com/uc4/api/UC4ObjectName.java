// Stand-in for the engine's client API: the name of an object such as a queue.
package com.uc4.api;

public class UC4ObjectName {
	private final String name;

	public UC4ObjectName(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
