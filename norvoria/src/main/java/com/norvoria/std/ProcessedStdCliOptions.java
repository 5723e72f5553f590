/*
 * Carries the result of standard option parsing, the credentials and a skip-version flag, which
 * are set once in the constructor and exposed read-only through getters.
 */
package com.norvoria.std;

import com.norvoria.AECredentials;

public class ProcessedStdCliOptions {
	private AECredentials myCreds;
	private boolean skipVersion = false;

	public ProcessedStdCliOptions(AECredentials Credentials, boolean skipVersion){
		this.myCreds = Credentials;
		this.skipVersion = skipVersion;
	}

	public AECredentials getCreds() {
		return myCreds;
	}

	public boolean getSkipVersion() {
		return skipVersion;
	}
}
