/*
 * Runs the Example program's main with System.out captured, then compares every printed line, in
 * order, with the expected seven.
 */
package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * J14: the example runs to its end on the gateway stand-in and prints what the stand-in was given.
 */
class ExampleTest
{
	@Test
	void theExampleRunsToItsEnd() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			// Looked up by name in the unnamed package; the Object cast makes invoke pass the
			// empty array as main's one argument, not as its varargs list.
			Class.forName("Example").getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals(List.of(
			"network 0: NODE0 NODE2",
			"network 1: NODE4",
			"discovered NODE3, network 0: NODE0 NODE2 NODE3",
			"NODE0 OK: level 75, favourite true, overload false",
			"NODE2 OK: level 20, favourite false, overload true",
			"received remote command ON",
			"closed"), printed.toString().lines().toList());
	}
}
