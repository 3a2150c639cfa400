/*
 * Builds a chat window and streams text between it and one TCP server. The constructor lays out a
 * read-only display area and a message box with a Send button wired to Controller, and publishes
 * itself as the static instance that Controller uses. connection opens the socket and then blocks
 * on the calling thread, appending each received character to the display until the server closes
 * the stream. send writes UTF-8 bytes to that same socket, so connection must have opened it
 * first.
 */
package cymeNex;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class MainWindow extends JFrame{
	
	public String ip;
	public Integer port;
	public JPanel panel, panel2, basepanel; //panel 1 is display, 2 is msg from user
	public Socket s;
	public JTextArea disp, mess;
	/**
	 * Holds the most recently constructed window; Controller reads and writes through it.
	 */
	public static MainWindow instance;
	public String name;
	
	public MainWindow(String ip, Integer port, String name){
		this.name = name + ": ";
		this.ip = ip;
		this.port= port;
		instance = this;
		
		basepanel = new JPanel(new BorderLayout());
		
		setTitle("CymeNex");
		
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setVisible(true);
		this.setSize(1000, 800);
		
		this.setLayout(new BorderLayout());
		panel = new JPanel();
		disp = new JTextArea();
		panel.add(disp);
		disp.setEditable(false);
		disp.setVisible(true);
		
		
		panel2 = new JPanel();
		panel2.setLayout(new BorderLayout());
		mess = new JTextArea();
		panel2.add(mess);
		mess.setEditable(true);
		mess.setVisible(true);
		
		JButton send = new JButton("Send");
		panel2.add(send, BorderLayout.EAST);
		send.addActionListener(new Controller());
		send.setVisible(true);
		
		this.setVisible(true);
		
		this.setContentPane(basepanel);
		
		basepanel.add(panel, BorderLayout.WEST);
		basepanel.add(panel2, BorderLayout.SOUTH);
		basepanel.setVisible(true);
		
		
		panel.setVisible(true);
		panel2.setVisible(true);
		
		
		this.repaint();
		basepanel.repaint();
		panel.repaint();
		panel2.repaint();
		// The one-pixel resize makes the frame lay out the panels that were added after it was
		// shown.
		this.setSize(1001, 800);
		
		
	}
	
	public void connection(){
		try {
			this.s = new Socket(this.ip, this.port);
			Reader is = new InputStreamReader(this.s.getInputStream(), StandardCharsets.UTF_8);
			int ch;
			// append each received character to the display
			while((ch = is.read()) != -1){
				disp.setText(disp.getText() + (char)ch);
			}

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void send(String input){
		try {
			this.s.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
