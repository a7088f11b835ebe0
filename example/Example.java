import updater.JarUpdater;

// Copies a file into a jar: <jar> <file> <name-in-jar>
public class Example {
	public static void main(String[] args) throws Exception {
		System.out.println(JarUpdater.updateJarFile(args[0], args[1], args[2]));
	}
}
