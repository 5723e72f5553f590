package com.norvoria;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs GoRunCommand as a user does: in a child JVM whose working directory holds a copy of the
 * sample store (stubs/ae-data) and a connection.config.
 */
public abstract class ProgramRun {
	/**
	 * TemporaryFolder gives each test a new directory and deletes it afterwards, so every test
	 * starts from an unchanged copy of the sample store.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	protected Path dir;
	protected String output;
	protected int exitCode;

	@Before
	public void copySampleStore() throws IOException {
		dir = folder.getRoot().toPath();
		Path sample = Paths.get("../stubs/ae-data");
		try (Stream<Path> files = Files.walk(sample)) {
			// Files.walk lists each directory before its contents, and copying a directory creates
			// it empty, so a folder exists before its files are copied in.
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, dir.resolve("ae-data").resolve(sample.relativize(file).toString()));
			}
		}
		Files.writeString(dir.resolve("connection.config"), "host=localhost\nport=2217\nclient=0100\nlogin=ADMIN\ndept=ADMIN\npwd=secret\n");
	}

	protected String run(String... args) throws IOException, InterruptedException {
		// Uses the test JVM's own java binary and classpath, so the child runs the same compiled
		// classes.
		List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "com.norvoria.specifics.GoRunCommand"));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		// Reads all output before waitFor, because a child that fills the pipe would block and
		// waitFor would never return.
		output = new String(process.getInputStream().readAllBytes());
		exitCode = process.waitFor();
		return output;
	}

	/** The exit code as the shell sees it (System.exit(999) gives 231). */
	protected void assertExit(int code) {
		// The shell sees only the low eight bits of the status, so 1000 arrives as 232. The output
		// is the failure message so the run can be inspected.
		assertEquals(output, code & 0xFF, exitCode);
	}

	/** The workflows that the last run processed, in order. */
	protected List<String> processed() {
		List<String> names = new ArrayList<>();
		Matcher matcher = Pattern.compile("Processing Matching JOBP: \\[ (\\S+) ").matcher(output);
		while (matcher.find()) { names.add(matcher.group(1)); }
		return names;
	}

	/** A file of client 0100 in the store. */
	protected String stored(String file) throws IOException {
		return Files.readString(dir.resolve("ae-data/0100").resolve(file));
	}

	/** The saved XML of the task or event of that name in the file, or "" when there is none. */
	protected String savedTask(String file, String name) throws IOException {
		// The \1 backreference closes the element with the tag it opened with. The lazy match
		// stops at the first such closing tag. Quoting the name makes its dots match only dots.
		Matcher matcher = Pattern.compile("<(task|trueTask|start|end) [^>]*name=\"" + Pattern.quote(name) + "\"[^>]*(/>|>.*?</\\1>)",
				Pattern.DOTALL).matcher(stored(file));
		return matcher.find() ? matcher.group() : "";
	}
}
