/*
 * Verifica o texto de um campo quando este perde o foco, com o tipo do CHCampo_Text ligado ao
 * componente: recusa (e avisa) um valor inválido, formata um válido.
 */
package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

class CHCampo_InputVerifier extends InputVerifier
{
	public boolean verify(JComponent c)
	{
		CHCampo_Text f = (CHCampo_Text)c.getClientProperty("CHCampo");
		JTextField t = (JTextField)c;
		if(!f.vld.valido(t.getText())) return false;
		t.setText(f.vld.formatar(t.getText()));
		f.vldOnline();
		return true;
	}

	public boolean shouldYieldFocus(JComponent c)
	{
		if(verify(c)) return true;
		JOptionPane.showMessageDialog(c,"Valor inválido: "+((JTextField)c).getText(),"Validação",JOptionPane.WARNING_MESSAGE);
		return false;
	}
}
