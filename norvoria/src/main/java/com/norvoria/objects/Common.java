package com.norvoria.objects;

import com.uc4.api.objects.UC4Object;
import com.uc4.communication.Connection;

import java.io.IOException;

/**
 * Opening, reclaiming and saving objects.
 */
public class Common {
	private Connection conn;
	private boolean verbose;

	/**
	 * verbose only decides whether the open and save lines are printed. The calls run the same
	 * either way.
	 */
	public Common(Connection conn, boolean verbose) {
		this.conn = conn;
		this.verbose = verbose;
	}

	/** The object, or null when no object has that name. Unless readOnly, it stays locked until saved. */
	public UC4Object openObject(String name, boolean readOnly) throws IOException {
		if (verbose) { System.out.println("\t %% Opening Object: " + name + (readOnly ? " (Read Only)" : "")); }
		return conn.openObject(name, readOnly);
	}

	/** Frees the object when it is left open. */
	public void reclaimObject(String name) throws IOException {
		conn.reclaimObject(name);
	}

	public void saveAndCloseObject(UC4Object object) throws IOException {
		// The line is printed before saving, so it appears even when the save throws.
		if (verbose) { System.out.println("\t %% Saving Object: " + object.getName()); }
		conn.saveAndCloseObject(object);
	}
}
