/*
 * Tests the chat client end to end: most tests bind a ServerSocket, run Main.main with host, port
 * and user name on a background thread, and exchange UTF-8 text over the accepted socket. They
 * read the window through the static MainWindow.instance. The last test instead expects main to
 * return after printing a refused connection on standard error.
 */
package cymeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainTest {

	private Thread client;

	// plays the chat server's part: starts the client as Main does and accepts its connection
	private Socket start() throws Exception {
		// Port 0 takes any free port; the timeout makes accept fail instead of hanging when the
		// client never connects.
		ServerSocket server = new ServerSocket(0);
		server.setSoTimeout(10000);
		String[] args = {"localhost", String.valueOf(server.getLocalPort()), "alice"};
		client = new Thread(() -> Main.main(args));
		// A client thread still blocked reading won't keep the JVM alive.
		client.setDaemon(true);
		client.start();
		Socket s = server.accept();
		s.setSoTimeout(10000);
		return s;
	}

	@Test(timeout = 20000)
	public void startOpensWindowAndConnects() throws Exception {
		start();
		assertEquals("CymeNex", MainWindow.instance.getTitle());
	}

	@Test(timeout = 20000)
	public void receiveShowsServerText() throws Exception {
		Socket s = start();
		s.getOutputStream().write("hello\nwörld €\n".getBytes("UTF-8"));
		// Text arrives on another thread, so this polls; ö and € check UTF-8 decoding.
		while(!MainWindow.instance.disp.getText().equals("hello\nwörld €\n"))
			Thread.sleep(20);
		// the server closing the connection ends the client's reading
		s.close();
		client.join();
	}

	@Test(timeout = 20000)
	public void sendDeliversNamedLineAndClears() throws Exception {
		Socket s = start();
		MainWindow w = MainWindow.instance;
		SwingUtilities.invokeAndWait(() -> {
			w.mess.setText("hi thére €");
			((JButton) w.panel2.getComponent(1)).doClick();
		});
		String expected = "alice: hi thére €" + System.getProperty("line.separator");
		// The length is in UTF-8 bytes: "alice: hi thére €" is 17 characters but 20 bytes, plus
		// the separator.
		byte[] got = new byte[expected.getBytes("UTF-8").length];
		new DataInputStream(s.getInputStream()).readFully(got);
		assertEquals(expected, new String(got, "UTF-8"));
		assertEquals("", w.mess.getText());
	}

	@Test(timeout = 20000)
	public void startWithoutServerPrintsFailureAndReturns() throws Exception {
		// Closing the bound socket leaves a port nothing listens on, so the connection is refused.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			Main.main(new String[]{"localhost", String.valueOf(port), "alice"});
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("java.net.ConnectException"));
	}

}
