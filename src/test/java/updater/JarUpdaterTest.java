/*
 * Tests JarUpdater.updateJarFile on jars in a JUnit temporary folder: it must create a missing
 * jar, replace an existing entry, return false for a missing source file and throw on a malformed
 * jar path, with each result read back through ZipFile.
 */
package updater;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarUpdaterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copiesIntoNewJarThenReplacesEntry() throws Exception {
		// The space in the folder name puts a space into every path the test passes on.
		Path dir = tmp.newFolder("a b").toPath();
		Path file = dir.resolve("f.txt");
		String jar = dir.resolve("x.jar").toString();
		Files.writeString(file, "one");
		// x.jar does not exist yet, so this call must create it.
		assertTrue(JarUpdater.updateJarFile(jar, file.toString(), "f.txt"));
		assertEquals("one", entry(jar));
		Files.writeString(file, "two");
		assertTrue(JarUpdater.updateJarFile(jar, file.toString(), "f.txt"));
		assertEquals("two", entry(jar));
		// A drive letter is kept, so the same path on the current drive stays untouched
		Files.writeString(file, "three");
		JarUpdater.updateJarFile("C:" + jar, file.toString(), "f.txt");
		assertEquals("two", entry(jar));
	}

	@Test
	public void missingFileFailsAndMalformedJarThrows() throws Exception {
		String root = tmp.getRoot().toString();
		assertFalse(JarUpdater.updateJarFile(root + "/x.jar", root + "/none", "f.txt"));
		// The source is missing here too, yet the test expects an exception rather than false.
		assertThrows(IllegalArgumentException.class, () -> JarUpdater.updateJarFile(root + "/a|b.jar", root + "/none", "f.txt"));
	}

	// Reads the entry f.txt from the jar
	private static String entry(String jar) throws Exception {
		try (ZipFile zip = new ZipFile(jar)) {
			return new String(zip.getInputStream(zip.getEntry("f.txt")).readAllBytes());
		}
	}
}
