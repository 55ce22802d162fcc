/*
 * Runs Main.main end to end with a digit pattern, the input path and a log name, after pointing
 * user.dir at a temporary folder, capturing standard output and writing a three-line input file.
 * Tests check the printed match count, the log under OutputFiles, that old files there are removed
 * while subfolders remain, and that a log in a missing directory is reported and throws
 * IOException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final String userDir = System.getProperty("user.dir");
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private File input;

    @Before
    public void setUp() throws Exception {
        // Makes the OutputFiles folder resolve inside the temporary root; tearDown restores the
        // saved value.
        System.setProperty("user.dir", tmp.getRoot().getPath());
        System.setOut(new PrintStream(out, true));
        input = tmp.newFile("input.txt");
        // Digit runs are 1, 22 and 333 on line one, none on line two, 4 on line three, so a count
        // of 4 requires every match per line, not one per line.
        Files.writeString(input.toPath(), "a1 b22 c333\nno digits\n4\n");
    }

    @After
    public void tearDown() {
        System.setProperty("user.dir", userDir);
        System.setOut(stdout);
    }

    private void run(String logName) throws Exception {
        Main.main(new String[] {"\\d+", input.getPath(), logName});
    }

    @Test
    public void countsEveryMatchOnEachLine() throws Exception {
        run("out");
        assertTrue(out.toString().startsWith("Matches found: 4"));
    }

    @Test
    public void writesMatchesToLogInOutputFiles() throws Exception {
        run("out");
        File log = new File(tmp.getRoot(), "OutputFiles/out_regex.log");
        assertEquals(Arrays.asList("1", "22", "333", "4"), Files.readAllLines(log.toPath()));
        assertTrue(out.toString().contains("File has been created: " + log.getPath()));
    }

    @Test
    public void outputFolderLosesOldFilesButKeepsSubfolders() throws Exception {
        File subfolder = tmp.newFolder("OutputFiles", "keep");
        File leftover = tmp.newFile("OutputFiles/old_regex.log");
        run("out");
        assertFalse(leftover.exists());
        assertTrue(subfolder.isDirectory());
    }

    @Test
    public void unwritableLogIsReportedAndFailsMain() throws Exception {
        try {
            run("missing/out");
            fail("main returned although the log was not written");
        } catch (IOException e) {
            // Relies on the operating system's missing-directory message reaching captured
            // standard output before the exception.
            assertTrue(out.toString().contains("No such file or directory"));
        }
    }
}
