/*
 * Builds AECredentials from connection.config and the command line. The file values load first,
 * then a scan of args overwrites any credential given as -name value and notes -skipversion. It
 * checks that all six credentials are set and that port and client parse as integers before
 * creating the credentials.
 */
package com.norvoria.std;

import com.norvoria.AECredentials;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

/**
 * Reads the credentials from connection.config in the working directory, then from the options of
 * the same names, which win. Every other option of the command line is passed over here.
 */
public class ProcessStandardCLI {

	/**
	 * Missing-credential errors are printed in this order.
	 */
	private static final List<String> CREDENTIALS = List.of(ProcessSpecCLI.L_HOST, ProcessSpecCLI.L_PORT, ProcessSpecCLI.L_CLIENT,
			ProcessSpecCLI.L_LOGIN, ProcessSpecCLI.L_DEPT, ProcessSpecCLI.L_PASSWORD);

	/**
	 * Missing or non-integer credentials print one error line each and give null credentials.
	 */
	public ProcessedStdCliOptions processStdCredentials(String[] args) throws IOException {
		Properties values = new Properties();
		Path config = Paths.get("connection.config");
		if (Files.exists(config)) {
			try (Reader reader = Files.newBufferedReader(config)) { values.load(reader); }
		}
		boolean skipVersion = false;
		for (int i = 0; i < args.length; i++) {
			// Only tokens that start with '-' are read as names; a value is consumed through ++i,
			// so it is not scanned again.
			if (!args[i].startsWith("-")) { continue; }
			String option = args[i].substring(1);
			if (option.equals(ProcessSpecCLI.L_SKIPVERSION)) { skipVersion = true; }
			// A credential given as the last token has no value and is ignored, leaving the file
			// value in place; for example, -port 2300 replaces port=2217.
			if (CREDENTIALS.contains(option) && i + 1 < args.length) { values.setProperty(option, args[++i]); }
		}
		boolean complete = true;
		for (String credential : CREDENTIALS) {
			if (values.getProperty(credential, "").isEmpty()) {
				System.out.println(" -- Error: Missing Credential: " + credential + " (set it in connection.config or with -" + credential + ")");
				complete = false;
			}
		}
		for (String number : List.of(ProcessSpecCLI.L_PORT, ProcessSpecCLI.L_CLIENT)) {
			// Empty values are skipped here because the loop above has already reported them, so
			// each bad credential prints only one line.
			if (!values.getProperty(number, "").isEmpty() && !consistencyUtils.isInteger(values.getProperty(number))) {
				System.out.println(" -- Error: Credential " + number + " should be an Integer: " + values.getProperty(number));
				complete = false;
			}
		}
		if (!complete) { return new ProcessedStdCliOptions(null, skipVersion); }
		return new ProcessedStdCliOptions(new AECredentials(values.getProperty(ProcessSpecCLI.L_HOST),
				Integer.parseInt(values.getProperty(ProcessSpecCLI.L_PORT)), Integer.parseInt(values.getProperty(ProcessSpecCLI.L_CLIENT)),
				values.getProperty(ProcessSpecCLI.L_LOGIN), values.getProperty(ProcessSpecCLI.L_DEPT), values.getProperty(ProcessSpecCLI.L_PASSWORD)), skipVersion);
	}
}
