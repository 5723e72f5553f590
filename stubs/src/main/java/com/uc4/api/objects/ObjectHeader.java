// Stand-in for the engine's client API: the header tab of an object.
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class ObjectHeader {
	private String title = "";
	private String archiveKey1 = "";
	private String archiveKey2 = "";
	@XmlElement(name = "customAttribute") private List<CustomAttribute> customAttributes = new ArrayList<>();

	public String getTitle() { return title; }

	public void setTitle(String title) { this.title = title; }

	public String getArchiveKey1() { return archiveKey1; }

	public void setArchiveKey1(String archiveKey1) { this.archiveKey1 = archiveKey1; }

	public String getArchiveKey2() { return archiveKey2; }

	public void setArchiveKey2(String archiveKey2) { this.archiveKey2 = archiveKey2; }

	/** Walks a copy, so attributes may be added or removed while it is used. */
	public Iterator<CustomAttribute> customAttributeIterator() { return new ArrayList<>(customAttributes).iterator(); }

	public void addCustomAttribute(CustomAttribute attribute) { customAttributes.add(attribute); }

	public void removeCustomAttribute(CustomAttribute attribute) { customAttributes.remove(attribute); }
}
