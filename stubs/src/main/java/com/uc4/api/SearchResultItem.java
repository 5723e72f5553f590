// Stand-in for the engine's client API: one hit of a search in the stand-in's object store.
package com.uc4.api;

public class SearchResultItem {
	private final String name;
	private final String title;
	private final String type;

	public SearchResultItem(String name, String title, String type) {
		this.name = name;
		this.title = title;
		this.type = type;
	}

	public String getName() { return name; }

	public String getTitle() { return title; }

	public String getType() { return type; }
}
