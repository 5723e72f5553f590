/*
 * Asks the server to restore an earlier version of an object; a refused restore prints an error
 * line instead of throwing.
 */
package com.norvoria.objects;

import com.uc4.communication.Connection;

import java.io.IOException;

/**
 * Restores of the saved versions of an object.
 */
public class Versions {
	private Connection conn;

	public Versions(Connection conn) { this.conn = conn; }

	public void restorePreviousVersion(String name) throws IOException {
		// Passes -1 where restoreSpecificVersion passes a version number.
		if (!conn.restoreVersion(name, -1)) { System.out.println("\t -- Error: No Previous Version Found for: " + name); }
	}

	public void restoreSpecificVersion(String name, int version) throws IOException {
		if (!conn.restoreVersion(name, version)) { System.out.println("\t -- Error: Version " + version + " Not Found for: " + name); }
	}
}
