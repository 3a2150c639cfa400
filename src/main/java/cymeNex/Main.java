/*
 * Starts the client from the arguments host, port and display name, then connects.
 */
package cymeNex;

public class Main {
	
	public static void main(String[] args){
		MainWindow m = new MainWindow(args[0], Integer.parseInt(args[1]), args[2]);
		m.connection();
	}

}
