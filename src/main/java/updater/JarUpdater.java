package updater;

import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public class JarUpdater {
	public static boolean updateJarFile(String jarLocation, String externalFileName, String fileNameInJar) throws Exception {
        Map<String, String> env = new HashMap<>();
        // Lets the zip file system create a new archive when none exists at the location.
        env.put("create", "true");
        jarLocation = jarLocation.replaceAll(" ", "%20"); //Escape whitespace
        jarLocation = jarLocation.replace('\\', '/'); //Tolerate backslashes instead of slashes
        jarLocation = jarLocation.replaceFirst("^[A-Za-z]:", "/$0"); //Keep a drive letter in the path, not as a URI scheme
        URI jarUri = URI.create(jarLocation);
        // getPath() decodes %20 back to spaces, so they are escaped again; e.g. "C:\My Dir\a.jar"
        // becomes "/C:/My%20Dir/a.jar", then "jar:file:/C:/My%20Dir/a.jar".
        jarUri = new URI("jar:file:" + jarUri.getPath().replaceAll(" ", "%20"));
        System.out.println("Jar Location: " + jarUri.toString());
		// Closing the zip file system at the end of this block is what writes the copied entry
		// into the archive.
		try (FileSystem fs = FileSystems.newFileSystem(jarUri, env)) {
			Path externalFile = Paths.get(externalFileName);
			Path pathInZipfile = fs.getPath(fileNameInJar);          
			System.out.println("External Path: " + externalFile);
			System.out.println("Path in Zip: " + pathInZipfile);
			// copy a file into the zip file
			Files.copy(externalFile, pathInZipfile, StandardCopyOption.REPLACE_EXISTING);        
	    } catch (Exception ex) {
	    	// Failures inside this block return false, but bad URIs from the lines above are
	    	// thrown to the caller.
	    	System.err.println(ex);
	    	ex.printStackTrace();
	    	return false;
	    }
		return true;
	}
}
