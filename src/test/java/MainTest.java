/*
 * Runs Main's demo methods with System.out captured and checks the printed text, so Main's output,
 * Gson's field order and the type labels are pinned by these tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class MainTest {

	//Runs the job and returns what it printed
	static String printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush pushes each println into the buffer straight away.
		System.setOut(new PrintStream(buffer, true));
		try {
			job.run();
		} finally {
			// Restored in finally so later tests print to the real stream even when the job
			// throws.
			System.setOut(out);
		}
		// trim drops the trailing line break, so a job that prints nothing compares equal to "".
		return buffer.toString().trim();
	}

	@Test
	void mainParsesTheSampleAndPrintsNothing() {
		assertEquals("", printed(() -> Main.main(new String[0])));
	}

	@Test
	void constraintForTestingPrintsTheParsedLiteral() {
		assertEquals("{\"constraints\":[{\"constraintType\":\"single\",\"identifier\":{\"identifierType\":\"mode\",\"transportMode\":\"PUBLIC_TRANSPORT\"},\"condition\":{\"conditionType\":\"value\",\"valueConditionType\":\"DISTANCE\",\"value\":2000.0,\"minimum\":false}}]}",
				printed(Main::getConstraintForTesting));
	}

	@Test
	void stateJsonRoundTrips() {
		// \R splits on any line break, so either line ending works.
		String[] lines = printed(Main::testJsonToState).split("\\R");
		// The test expects the first and third printed lines to be identical and the fifth to read
		// true.
		assertEquals(lines[0], lines[2]);
		assertEquals("true", lines[4]);
	}

	@Test
	void constraintJsonRoundTripsWithLabels() {
		String out = printed(Main::testConstraintToJson);
		assertTrue(out.endsWith("true"));
		// Checks the location label and that lon is written before lat.
		assertTrue(out.contains("{\"identifierType\":\"location\",\"coordinates\":[{\"lon\":11.582,\"lat\":48.1351}"));
		assertTrue(out.contains("{\"constraints\":[{\"constraintType\":\"nested\",\"constraints\":[{\"constraintType\":\"single\""));
	}
}
