package cymeNex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Controller implements ActionListener{
	
	public void actionPerformed(ActionEvent e){
		MainWindow.c.mess.setText(MainWindow.c.name + 
				MainWindow.c.mess.getText() + System.getProperty("line.separator"));
		MainWindow.c.send(MainWindow.c.mess.getText());
		MainWindow.c.mess.setText("");
	}

}
