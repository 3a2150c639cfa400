/*
 * Handles Send clicks by transmitting the typed message through the shared window.
 */
package cymeNex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Controller implements ActionListener{
	
	public void actionPerformed(ActionEvent e){
		// Name "bob: " and text "hi" send "bob: hi" plus a line separator.
		MainWindow.instance.mess.setText(MainWindow.instance.name + 
				MainWindow.instance.mess.getText() + System.getProperty("line.separator"));
		MainWindow.instance.send(MainWindow.instance.mess.getText());
		MainWindow.instance.mess.setText("");
	}

}
