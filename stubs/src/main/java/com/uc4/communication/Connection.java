// Stand-in for the engine's client API and server: a connection to the stand-in's object store, the
// folder named by the system property standin.data (default ae-data), one folder per client and one
// XML file per object. There is no sign-in service: login only checks that the client exists.
package com.uc4.communication;

import com.uc4.api.SearchResultItem;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.UC4Object;
import com.uc4.api.objects.WorkflowIF;
import com.uc4.api.objects.WorkflowLoop;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class Connection {
	private final Path store;
	private final JAXBContext context;
	private Path clientFolder;
	/** The file each opened object was read from. */
	private final Map<UC4Object, Path> openedFiles = new IdentityHashMap<>();
	/** Object files by upper-case object name; no run adds or renames objects. */
	private Map<String, Path> filesByName;

	private Connection(Path store) throws IOException {
		this.store = store;
		try {
			context = JAXBContext.newInstance(UC4Object.class, JobPlan.class, WorkflowLoop.class, WorkflowIF.class);
		} catch (JAXBException e) {
			throw new IOException(e);
		}
	}

	public static Connection open(String host, int port) throws IOException {
		Path store = Paths.get(System.getProperty("standin.data", "ae-data"));
		if (!Files.isDirectory(store)) {
			throw new IOException("Cannot connect to " + host + ":" + port + ", no store folder " + store.toAbsolutePath());
		}
		return new Connection(store);
	}

	public void login(int client, String login, String dept, String password) throws IOException {
		Path folder = store.resolve(String.format("%04d", client));
		if (!Files.isDirectory(folder)) {
			throw new IOException("Login refused for " + login + "/" + dept + ": client " + String.format("%04d", client) + " does not exist");
		}
		clientFolder = folder;
	}

	public String getServerVersion() throws IOException {
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(store.resolve("server.properties"))) {
			properties.load(reader);
		}
		return properties.getProperty("version");
	}

	/** Objects whose name matches the pattern ('*' and '?', any case) and, unless types is null, whose type is one of types. */
	public List<SearchResultItem> search(String pattern, Collection<String> types) throws IOException {
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		}
		Pattern namePattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
		List<SearchResultItem> found = new ArrayList<>();
		for (Path file : objectFiles()) {
			UC4Object object = read(file);
			if (namePattern.matcher(object.getName()).matches() && (types == null || types.contains(object.getType()))) {
				found.add(new SearchResultItem(object.getName(), object.header().getTitle(), object.getType()));
			}
		}
		found.sort(Comparator.comparing(SearchResultItem::getName));
		return found;
	}

	/** The object of that name, or null. Unless readOnly, it is locked until saved or reclaimed. */
	public UC4Object openObject(String name, boolean readOnly) throws IOException {
		Path file = fileOf(name);
		if (file == null) { return null; }
		if (!readOnly) {
			if (Files.exists(lockOf(file))) { throw new IOException("Object is in use: " + name); }
			Files.createFile(lockOf(file));
		}
		UC4Object object = read(file);
		openedFiles.put(object, file);
		return object;
	}

	/** Frees the object's lock. */
	public void reclaimObject(String name) throws IOException {
		Path file = fileOf(name);
		if (file != null) { Files.deleteIfExists(lockOf(file)); }
	}

	/** Writes the object back, keeping its former content as the next version, and frees its lock. */
	public void saveAndCloseObject(UC4Object object) throws IOException {
		Path file = openedFiles.get(object);
		keepVersion(file);
		try {
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(object, file.toFile());
		} catch (JAXBException e) {
			throw new IOException(e);
		}
		Files.deleteIfExists(lockOf(file));
	}

	/** Puts back the content of a version (-1: the latest), keeping the current one as the next version. */
	public boolean restoreVersion(String name, int version) throws IOException {
		Path file = fileOf(name);
		if (file == null) { return false; }
		Path saved = versionOf(file, version == -1 ? lastVersion(file) : version);
		if (!Files.exists(saved)) { return false; }
		byte[] content = Files.readAllBytes(saved);
		keepVersion(file);
		Files.write(file, content);
		Files.deleteIfExists(lockOf(file));
		return true;
	}

	private List<Path> objectFiles() throws IOException {
		try (Stream<Path> files = Files.walk(clientFolder)) {
			return files.filter(file -> file.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
		}
	}

	/** The file of the object of that name (any case), from an index of the store read once. */
	private Path fileOf(String name) throws IOException {
		if (filesByName == null) {
			filesByName = new HashMap<>();
			for (Path file : objectFiles()) { filesByName.put(read(file).getName().toUpperCase(), file); }
		}
		return filesByName.get(name.toUpperCase());
	}

	private UC4Object read(Path file) throws IOException {
		try {
			return (UC4Object) context.createUnmarshaller().unmarshal(file.toFile());
		} catch (JAXBException e) {
			throw new IOException("Cannot read " + file, e);
		}
	}

	private static Path lockOf(Path file) { return file.resolveSibling(file.getFileName() + ".lock"); }

	private static Path versionOf(Path file, int version) { return file.resolveSibling(file.getFileName() + "." + version); }

	private static int lastVersion(Path file) throws IOException {
		Pattern versionName = Pattern.compile(Pattern.quote(file.getFileName() + ".") + "(\\d+)");
		int last = 0;
		try (Stream<Path> siblings = Files.list(file.getParent())) {
			for (Path sibling : (Iterable<Path>) siblings::iterator) {
				Matcher matcher = versionName.matcher(sibling.getFileName().toString());
				if (matcher.matches()) { last = Math.max(last, Integer.parseInt(matcher.group(1))); }
			}
		}
		return last;
	}

	private static void keepVersion(Path file) throws IOException {
		Files.copy(file, versionOf(file, lastVersion(file) + 1));
	}
}
